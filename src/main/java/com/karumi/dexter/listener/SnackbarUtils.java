/*
 * Shows a Material Snackbar under the nearest suitable ancestor of a view and hands it to the
 * shared SnackbarManager. show first finds the host ViewGroup, then inflates the content layout
 * and sets the message, the optional action and the optional callback. It then derives an
 * accessibility-adjusted timeout. Last, it updates or queues the snackbar's record while holding
 * the manager's lock. The snackbar's fields and the manager's current and next records are written
 * directly rather than through public setters.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import actions.SnackbarActionClickListener;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.norbelor.ndmaalert.R;

import java.util.ArrayList;

public class SnackbarUtils {
    /**
     * Throws IllegalArgumentException when neither the view nor any ancestor is a FrameLayout or
     * CoordinatorLayout, which includes a null view. The action is wired only when both action and
     * onClickListener are non-null.
     */
    public static void show(View view, String text, int duration, String action, final View.OnClickListener onClickListener, BaseTransientBottomBar.BaseCallback<Snackbar> snackbarCallback) {
        ViewGroup viewGroup = null;
        // Walks up the parents and stops at the first CoordinatorLayout or at a FrameLayout with
        // id android.R.id.content. Any other FrameLayout is remembered and replaced by the next one further
        // up, so the outermost one wins when no stop is found.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            } else {
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) view;
                        break;
                    } else {
                        viewGroup = (ViewGroup) view;
                    }
                }
                View parentView = null;
                // A null starting view gives a null parent, so the loop ends with no host and the
                // exception below is thrown.
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        parentView = (View) parent;
                    }
                }
                view = parentView;
                if (view == null) {
                    break;
                }
            }
        }
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        // Both style attributes must resolve. If either is -1, the older design layout is inflated
        // instead of the Material one.
        int resourceId = attributes.getResourceId(0, -1);
        int resourceId2 = attributes.getResourceId(1, -1);
        // The TypedArray is recycled as soon as both ids have been read, before inflation.
        attributes.recycle();
        // attachToRoot is false, so the host only supplies layout params here.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
        // The same content layout is passed both as the content view and as the content view
        // callback.
        Snackbar snackbar = new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
        snackbar.duration = duration;
        if (action != null && onClickListener != null) {
            Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // An empty action string hides the button and clears its listener, so hasAction is
            // false and the timeout logic below treats the snackbar as having no action.
            if (TextUtils.isEmpty(action)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(action);
                actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, onClickListener));
            }
        }
        if (snackbarCallback != null) {
            // The callbacks list is created on first use, then the callback is appended.
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList();
            }
            snackbar.callbacks.add(snackbarCallback);
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        // timeout begins as the raw duration and is adjusted on each branch below.
        int timeout = snackbar.duration;
        AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
        // LENGTH_INDEFINITE passes through unchanged on every path.
        int adjustedTimeout = Snackbar.LENGTH_INDEFINITE;
        if (timeout == Snackbar.LENGTH_INDEFINITE) {
            timeout = Snackbar.LENGTH_INDEFINITE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // content flags: icons and text, plus controls when an action is shown
            timeout = accessibilityManager.getRecommendedTimeoutMillis(timeout, (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0) | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
        } else {
            // Below SDK 29, a snackbar with an action under touch exploration gets
            // LENGTH_INDEFINITE instead of its duration.
            if (!snackbar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                adjustedTimeout = timeout;
            }
            timeout = adjustedTimeout;
        }
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        // Update the shown or pending record, or queue this snackbar and show it if nothing blocks it
        synchronized (manager.lock) {
            // If this snackbar is already showing, only its duration changes. Its pending timeout
            // messages are removed before a new one is scheduled, so the old timeout cannot
            // dismiss it early.
            if (manager.isCurrentSnackbarLocked(managerCallback)) {
                SnackbarManager.SnackbarRecord currentRecord = manager.currentSnackbar;
                currentRecord.duration = timeout;
                manager.handler.removeCallbacksAndMessages(currentRecord);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
                return;
            }
            SnackbarManager.SnackbarRecord nextRecord = manager.nextSnackbar;
            // The record holds its callback by reference and is matched by identity. A matching
            // pending record keeps its queue slot and only takes the new duration.
            if (nextRecord != null && nextRecord.callback.get() == managerCallback) {
                manager.nextSnackbar.duration = timeout;
            } else {
                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(timeout, managerCallback);
            }
            SnackbarManager.SnackbarRecord shownRecord = manager.currentSnackbar;
            // If a snackbar is showing and the cancel call returns true, the new record waits in
            // nextSnackbar. Otherwise it is promoted to current at once and shown.
            if (shownRecord == null || !manager.cancelSnackbarLocked(shownRecord, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
                manager.currentSnackbar = null;
                SnackbarManager.SnackbarRecord pendingRecord = manager.nextSnackbar;
                if (pendingRecord != null) {
                    manager.currentSnackbar = pendingRecord;
                    manager.nextSnackbar = null;
                    SnackbarManager.Callback pendingCallback = pendingRecord.callback.get();
                    if (pendingCallback != null) {
                        pendingCallback.show();
                    } else {
                        // When the record's callback reference is empty, the current slot is
                        // cleared so a stale record does not block later snackbars.
                        manager.currentSnackbar = null;
                    }
                }
            }
        }
    }
}
