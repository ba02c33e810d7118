package app.maps;

import android.view.View;

import com.norbelor.ndmaalert.Main.NidmOptions;

public final class WindowInsetsPaddingListener implements x0.a0 {
    @Override
    public final x0.n1_2 c(View view, x0.n1_2 insets) {
        int defaultValue = NidmOptions.DEFAULT_VALUE;
        x0.n1_2.k_2 impl = insets.a;
        int i = impl.g(1).b;
        int i2 = impl.g(2).d;
        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        // Keeps the view's left and right padding; top and bottom are replaced with values taken
        // from the insets.
        view.setPadding(left, i, right, i2);
        return insets;
    }
}
