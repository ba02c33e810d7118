package app.maps;

import android.view.View;

public final class ProjectionInsetListener implements x0.a0 {
    @Override
    public final x0.n1_2 c(View view, x0.n1_2 insets) {
        // Left and right padding keep their values; only top and bottom take inset values.
        int top = insets.a.g(1).b;
        int bottom = insets.a.g(2).d;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        return insets;
    }
}
