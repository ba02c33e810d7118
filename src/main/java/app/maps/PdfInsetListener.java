/*
 * ArchivePlansActivity attaches this listener to its root layout after turning off fitting to the
 * system windows, so this padding is what keeps the layout clear of the status and navigation
 * bars; the side padding is kept.
 */
package app.maps;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// Pads the view by the top and bottom system insets.
public final class PdfInsetListener implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // The insets are passed on unchanged, so child views still see them.
        return insets;
    }
}
