/*
 * Full-screen PDF viewer. onCreate shows the title, wires the back button to
 * PdfViewerBackClickListener and turns the progress bar on. It then registers PdfViewerListener
 * before starting the load from the "pdf_url" extra, so status events from that load reach the
 * listener. setLoading switches the bar and is public for use outside this class.
 */
package com.norbelor.ndmaalert.Main;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.norbelor.ndmaalert.R;
import com.rajat.pdfviewer.HeaderData;
import com.rajat.pdfviewer.PdfRendererView;

import java.util.HashMap;

import app.maps.SystemBarsInsetsListener;
import app.maps.PdfViewerBackClickListener;
import app.maps.PdfViewerListener;

/**
 * Shows one early-warning document, the PDF at the "pdf_url" extra, under the "title" extra.
 */
public class PdfViewerActivity extends AppCompatActivity {

    public PdfRendererView pdfView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_dew_pdf);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootdewpdf), new SystemBarsInsetsListener());

        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new PdfViewerBackClickListener(this));
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);

        setLoading(true);
        pdfView.setStatusListener(new PdfViewerListener(this));
        // No extra request headers are sent, and the view's work is tied to this activity's
        // lifecycle scope and lifecycle.
        pdfView.initWithUrl(getIntent().getStringExtra("pdf_url"), new HeaderData(new HashMap<>()),
                LifecycleOwnerKt.getLifecycleScope(this), getLifecycle());
    }

    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
