/*
 * Pinches feed a ScaleGestureDetector created by init, whose callback updates the shared scale and
 * focus fields and invalidates; dispatchDraw then draws the children scaled about that focus. Only
 * drawing is scaled, so layout sizes and child positions stay as measured.
 */
package com.norbelor.ndmaalert.model;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content zooms with two fingers, from its own size up to five times it,
 * around the point between the fingers. It zooms once init has given it a context.
 */
public class ZoomableRelativeLayout extends RelativeLayout {

    /**
     * At scale 1 the focus has no effect, so its starting value of 0,0 matters only once a pinch
     * changes the scale.
     */
    float scale = 1.0f;
    float focusX;
    float focusY;
    ScaleGestureDetector scaleDetector;

    public ZoomableRelativeLayout(Context context) {
        super(context);
    }

    public ZoomableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets up the pinch detector. Later calls keep the first detector and the zoom reached.
     */
    public void init(Context context) {
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Each step multiplies the current scale and clamps it: 4 × 1.5 = 6 gives 5,
                    // and 1 × 0.8 = 0.8 gives 1.
                    scale = Math.max(1.0f, Math.min(scale * detector.getScaleFactor(), 5.0f));
                    // The focus follows the latest step, so the pivot moves with the fingers
                    // rather than staying where the pinch began.
                    focusX = detector.getFocusX();
                    focusY = detector.getFocusY();
                    invalidate();
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Returning true, even for the first down, keeps the gesture's later events coming to this
        // view, which the detector needs in order to see a pinch.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Scaling about (px, py) maps x to px + scale × (x − px): at scale 2 and focus 100, a
        // point at 150 draws at 200; save and restore confine this to the children.
        canvas.scale(scale, scale, focusX, focusY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
