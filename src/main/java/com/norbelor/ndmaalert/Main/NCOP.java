/*
 * Shows a fixed web page in a WebView, with JavaScript and DOM storage turned on so script-driven
 * pages can run and keep local state.
 */
package com.norbelor.ndmaalert.Main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.norbelor.ndmaalert.R;

public class NCOP extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncop);

        WebView webView = findViewById(R.id.webview);

        // Enable JavaScript for the WebView
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Draws the WebView through a hardware layer for smoother redraws.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // Together these lay the page out at the width its viewport tag asks for, then zoom out so
        // that whole width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // The address is fixed in code, so pointing the screen elsewhere means editing this
        // string.
        String website = "http://172.18.7.36/#6/31.5/74.3";
        webView.loadUrl(website);
    }
}
