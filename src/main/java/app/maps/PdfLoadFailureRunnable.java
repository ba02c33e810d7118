/*
 * Failure handler for PdfViewerActivity: it clears the loading state, shows a long toast with the
 * error message and finishes the activity.
 */
package app.maps;

import android.widget.Toast;

import com.norbelor.ndmaalert.Main.PdfViewerActivity;

public final class PdfLoadFailureRunnable implements Runnable {
    public final PdfViewerActivity activity;
    public final Throwable error;

    public PdfLoadFailureRunnable(PdfViewerActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    public final void run() {
        activity.setLoading(false);

        // If getMessage returns null, string concatenation makes the toast read "Failed to load
        // PDF: null".
        Toast.makeText(activity, "Failed to load PDF: " + error.getMessage(), Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
