/*
 * Set with ViewCompat.setOnApplyWindowInsetsListener on the root view of screens whose window
 * draws behind the system bars.
 */
package app.maps;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the view by the status bar height at the top and the navigation bar height at the bottom,
 * keeping its side padding.
 */
public final class SystemBarsInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {

        int top = windowInsets
                .getInsets(WindowInsetsCompat.Type.statusBars())
                .top;

        int bottom = windowInsets
                .getInsets(WindowInsetsCompat.Type.navigationBars())
                .bottom;
        // Top and bottom padding are replaced, not added to, so repeated inset passes do not pile
        // up; for example, a 24 px status bar and a 48 px navigation bar give padding (left, 24,
        // right, 48).
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // Insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
