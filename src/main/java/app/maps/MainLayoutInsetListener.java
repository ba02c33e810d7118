package app.maps;

import android.view.View;

public final class MainLayoutInsetListener implements x0.a0 {
    @Override
    public final x0.n1_2 c(View view, x0.n1_2 insets) {
        int top = insets.a.g(1).b;
        int bottom = insets.a.g(2).d;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        return insets;
    }
}
