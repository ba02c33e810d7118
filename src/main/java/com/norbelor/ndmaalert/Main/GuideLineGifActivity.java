/*
 * Shows one guideline animation by loading the URL from the "gif" intent extra into a WebView with
 * JavaScript on. After each page finishes loading, a script hides the element with id footer and
 * the first element with class logo. The header back control opens GuideLineActivity.
 */
package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.norbelor.ndmaalert.R;

import app.maps.SystemBarsInsetsListener;

public class GuideLineGifActivity extends AppCompatActivity {

    public WebView webView;
    /**
     * Set only from the "gif" extra in onCreate.
     */
    public String gifUrl;
    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_gif);
        View rootView = findViewById(R.id.rootlayoutgif);

        // Use custom Java class for insets
       ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        RelativeLayout imgBack=findViewById(R.id.back);
        TextView title=findViewById(R.id.tv_title);
        title.setText("GuideLines");


        gifUrl=getIntent().getStringExtra("gif");
        webView = findViewById(R.id.guidegif);

        Log.i("url",gifUrl);

        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled because the onPageFinished hook hides page parts by running
        // a javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport makes the page's viewport meta tag apply, and overview mode zooms out so
        // the page fits the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide the footer and logo using JavaScript
                webView.loadUrl("javascript:(function() { document.getElementById('footer').style.display='none'; document.getElementsByClassName('logo')[0].style.display='none'; })()");
            }
        });

        // Loading starts only after the client is set, so onPageFinished is in place for the first
        // page.
        webView.loadUrl(gifUrl);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens GuideLineActivity without finishing this one.
                Intent intent = new Intent(GuideLineGifActivity.this, GuideLineActivity.class);
                startActivity(intent);
            }
        });
    }

}
