/*
 * Full-screen viewer for a GIF page. It loads the URL from the "url" extra into a zoomable
 * WebView, runs a script after each load to hide the page's footer and logo, and closes when its
 * back button is tapped. The detail screen opens it with the same media URL it shows inline.
 */
package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.norbelor.ndmaalert.R;

import app.maps.SystemBarsInsetsListener;

public class AlertGifActivity extends AppCompatActivity {

    public String gifUrl;
    public WebView gifView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_alertgif);

        View main = findViewById(R.id.rootlayoutgif);
        ViewCompat.setOnApplyWindowInsetsListener(
                main,
                new SystemBarsInsetsListener()
        );

        RelativeLayout backButton = findViewById(R.id.back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Alerts");

        // Set by the detail screen. It is loaded only at the end of onCreate, once the settings
        // and client are in place, so the first load already runs the script.
        gifUrl = getIntent().getStringExtra("url");
        gifView = findViewById(R.id.alertgif);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this screen and returns to whichever screen started it.
                finish();
            }
        });

        // Pinch zoom is turned on, while the on-screen zoom buttons stay hidden.
        gifView.getSettings().setBuiltInZoomControls(true);
        gifView.getSettings().setDisplayZoomControls(false);
        gifView.getSettings().setSupportZoom(true);
        gifView.getSettings().setUseWideViewPort(true);
        gifView.getSettings().setLoadWithOverviewMode(true);
        gifView.getSettings().setJavaScriptEnabled(true);
        gifView.getSettings().setLoadWithOverviewMode(true);
        gifView.getSettings().setUseWideViewPort(true);
        // 1 percent is the smallest initial scale; together with wide viewport and overview mode,
        // the page opens zoomed out.
        gifView.setInitialScale(1);
        gifView.setWebViewClient(new WebViewClient() {
            // Runs after each page finishes loading and hides the element with id "footer" and the
            // first element with class "logo".
            public void onPageFinished(WebView view, String url) {
                gifView.loadUrl
                        ("javascript:(function() { "
                                + "document.getElementById('footer').style.display='none'; "
                                + "document.getElementsByClassName('logo')[0].style.display='none'; "
                                + "})()");
            }
        });

        gifView.loadUrl(gifUrl);
    }
}
