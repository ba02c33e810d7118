/*
 * Insets listener that keeps content clear of the system bars: top padding matches the status bar,
 * bottom padding matches the navigation bar, and the side padding is unchanged.
 */
package app.maps;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class GlobalwatchInsetListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        final int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        final int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // Returning the insets untouched lets them keep propagating to child views.
        return insets;
    }
}
