/*
 * Back-button click handler for PdfViewerActivity that sends a back press through the dispatcher
 * and then starts DewActivity.
 */
package app.maps;

import android.content.Intent;
import android.view.View;

import com.norbelor.ndmaalert.Main.DewActivity;
import com.norbelor.ndmaalert.Main.PdfViewerActivity;

public final class PdfViewerBackClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;

    public PdfViewerBackClickListener(PdfViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The back press is dispatched first, and DewActivity is started after it in the same
        // click.
        activity.getOnBackPressedDispatcher().onBackPressed();

        // navigate to DewActivity on back click
        activity.startActivity(new Intent(activity, DewActivity.class));
    }
}
