/*
 * Window-insets listener that uses the status-bar height as the view's top padding and the
 * navigation-bar height as its bottom padding, keeping its side padding.
 */
package app.maps;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ProjectionInsetListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // The insets are returned as they are, so children still get them.
        return insets;
    }
}
