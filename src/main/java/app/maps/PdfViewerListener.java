package app.maps;

import com.norbelor.ndmaalert.Main.PdfViewerActivity;
import com.rajat.pdfviewer.PdfRendererView;

/**
 * Status of the PDF view: success hides the progress, an error toasts and closes the viewer.
 */
public final class PdfViewerListener implements PdfRendererView.StatusCallBack {
    public final PdfViewerActivity activity;

    public PdfViewerListener(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPdfLoadSuccess(String absolutePath) {
        activity.runOnUiThread(new PdfViewerHideProgressRunnable(activity));
    }

    @Override
    public final void onError(Throwable error) {
        activity.runOnUiThread(new PdfLoadFailureRunnable(activity, error));
    }
}
