/*
 * Pads a view so its content sits below the status bar and above the navigation bar, keeps its own
 * left and right padding, and returns the insets unconsumed so child views still receive them.
 */
package app.maps;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PracticeDetailInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        view.setPadding(left, top, right, bottom);
        return insets;
    }
}
