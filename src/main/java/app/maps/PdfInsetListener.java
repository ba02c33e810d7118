package app.maps;

import android.view.View;

// Pads the view by the top and bottom system insets.
public final class PdfInsetListener implements x0.a0 {
    @Override
    public x0.n1_2 c(View view, x0.n1_2 insets) {
        int top = insets.a.g(1).b;
        int bottom = insets.a.g(2).d;
        // Left and right padding keep their layout values, and the insets are returned unchanged.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        return insets;
    }
}
