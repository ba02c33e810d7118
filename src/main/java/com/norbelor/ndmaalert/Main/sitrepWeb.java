package com.norbelor.ndmaalert.Main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelor.ndmaalert.R;

import base.ComponentActivityBase;
import compat.EdgeToEdgeHelper;
import compat.ViewCompatHelper;
import insets.InsetsPaddingListener;

public class sitrepWeb extends ComponentActivityBase {

    public WebView webView;
    public final static int defaultState = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content extends under the system bars. Insets for the root view are handled by the
        // listener set below.
        EdgeToEdgeHelper.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_sitrep);
        View mainview = findViewById(R.id.rootlayoutweb);
        ViewCompatHelper.InsetsSupport.setInsetsListener(mainview, new InsetsPaddingListener());
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps link navigation inside this WebView instead of handing it to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.alerts-portal.example/sitrepm");
    }
}
