/*
 * Shows the web page named by the intent's "gif" extra in a WebView and hides that page's footer
 * and logo once it has loaded. The WebViewClient is set before loadUrl, which keeps link
 * navigation inside this view and runs the hiding script each time a page finishes. The back
 * control opens ProjectionActivity without finishing this screen.
 */
package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelor.ndmaalert.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.maps.SystemBarsInsetsListener;

public class ProjectionGifActivity extends AppCompatActivity{
    public WebView guideWebView;
    public String gifUrl;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_gif);

        View root = findViewById(R.id.rootlayoutgif);
        ViewCompat.setOnApplyWindowInsetsListener(root,  new SystemBarsInsetsListener());

        RelativeLayout backButton = findViewById(R.id.back);
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText("Projections");

        gifUrl = getIntent().getStringExtra("gif");
        guideWebView = findViewById(R.id.guidegif);

        Log.i("url",gifUrl);

        // JavaScript must be on for the javascript: URL in onPageFinished to run. Overview mode
        // with a wide viewport zooms the page out so that its full width fits the screen.
        guideWebView.getSettings().setJavaScriptEnabled(true);
        guideWebView.getSettings().setLoadWithOverviewMode(true);
        guideWebView.getSettings().setUseWideViewPort(true);
        guideWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The script assumes an element with id footer exists. If it does not, the first
                // statement throws inside the page and the logo is left showing.
                guideWebView.loadUrl("javascript:(function() { document.getElementById('footer').style.display='none'; document.getElementsByClassName('logo')[0].style.display='none'; })()");

            }
        });
        guideWebView.loadUrl(gifUrl);

        // Only this control is handled here; the system back gesture keeps its default behaviour
        // and finishes the activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectionGifActivity.this, ProjectionActivity.class);
                startActivity(intent);

            }
        });

    }
}
