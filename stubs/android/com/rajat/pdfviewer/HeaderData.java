/*
 * Stand-in for HeaderData of Pdf-Viewer (io.github.afreakyelf:Pdf-Viewer): the request headers
 * PdfRendererView sends when it fetches a document. See PdfRendererView.java.
 */
package com.rajat.pdfviewer;

import java.util.Map;

public final class HeaderData {
    private final Map<String, String> headers;

    public HeaderData(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
