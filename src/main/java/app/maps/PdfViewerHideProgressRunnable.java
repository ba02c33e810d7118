/*
 * Runnable that clears PdfViewerActivity's loading state; unlike PdfLoadFailureRunnable, it leaves
 * the activity open.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.PdfViewerActivity;

public final class PdfViewerHideProgressRunnable implements Runnable {
    public final PdfViewerActivity activity;

    public PdfViewerHideProgressRunnable(PdfViewerActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.setLoading(false);
    }
}
