package app.maps;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.norbelor.ndmaalert.Main.NidmOptions;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int defaultValue = NidmOptions.DEFAULT_VALUE;
        int i = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int i2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        // Keeps the view's left and right padding; top and bottom are replaced with values taken
        // from the insets.
        view.setPadding(left, i, right, i2);
        return insets;
    }
}
