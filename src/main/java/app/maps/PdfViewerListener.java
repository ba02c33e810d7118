package app.maps;

import com.rajat.pdfviewer.PdfRendererView;

/**
 * Implements PdfRendererView.b_2 with no members of its own.
 */
public final class PdfViewerListener implements PdfRendererView.b_2 {
}
