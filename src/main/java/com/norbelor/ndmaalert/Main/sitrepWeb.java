/*
 * Shows a fixed web page in a WebView. The window draws edge to edge, and a
 * SystemBarsInsetsListener on the root layout handles the system bar insets; JavaScript is
 * enabled, and links open inside the view.
 */
package com.norbelor.ndmaalert.Main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.norbelor.ndmaalert.R;

import app.maps.SystemBarsInsetsListener;

public class sitrepWeb extends AppCompatActivity {

    public WebView webView;
    public final static int defaultState = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off decor fitting lets the content draw behind the system bars, which is why the
        // insets listener is attached to the root view.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_sitrep);
        View mainview = findViewById(R.id.rootlayoutweb);
        ViewCompat.setOnApplyWindowInsetsListener(mainview, new SystemBarsInsetsListener());
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.alerts-portal.example/sitrepm");
    }
}
