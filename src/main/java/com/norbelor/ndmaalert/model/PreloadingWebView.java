/*
 * Provides a WebView that loads a URL while hidden and reveals it only after the page finished
 * without error. The caller calls preloadUrl, then calls showPreloadedContent, which does nothing
 * until the content is ready, and can call resetPreloading to hide the view and clear the flags
 * for another preload. Two inner clients share the view's fields: the WebViewClient tracks errors
 * and readiness, and the WebChromeClient forwards load progress to the listener. The listener
 * hears of a finish only when showPreloadedContent reveals the page, always with success true.
 */
package com.norbelor.ndmaalert.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Advanced WebView with preloading capabilities
 * Provides true preloading where content is loaded and ready before display
 */
public class PreloadingWebView extends WebView {
    
    private static final String TAG = "PreloadingWebView";
    
    /**
     * preloadUrl sets isPreloading and clears isContentReady. onPageFinished sets isContentReady
     * unless the page failed. showPreloadedContent needs both flags and then clears isPreloading.
     */
    private boolean isPreloading = false;
    private boolean isContentReady = false;
    /**
     * Cleared at the start of each page load, so an error on an earlier page does not block a
     * later one.
     */
    private boolean hasError = false;
    /**
     * The URL passed to preloadUrl, reported on finish even if navigation moved on to another URL.
     */
    private String preloadingUrl;
    private OnPreloadingListener onPreloadingListener;
    
    /**
     * Callbacks run on the thread that triggers them: preloadUrl and showPreloadedContent for
     * start and finish, the chrome client for progress.
     */
    public interface OnPreloadingListener {
        void onPreloadingStarted(String url);
        void onPreloadingFinished(String url, boolean success);
        void onPreloadingProgress(int progress);
    }
    
    public PreloadingWebView(Context context) {
        super(context);
        setupPerformanceSettings();
    }
    
    public PreloadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPerformanceSettings();
    }
    
    /**
     * Setup WebView with performance optimizations for preloading
     */
    private void setupPerformanceSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // LOAD_DEFAULT lets the cache be used according to the HTTP cache headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        
        // Hardware acceleration
        setLayerType(LAYER_TYPE_HARDWARE, null);
        
        // Set WebViewClient
        setWebViewClient(new PreloadingWebViewClient());
        // Only these inner clients set isContentReady, so replacing either through
        // setWebViewClient or setWebChromeClient elsewhere would leave showPreloadedContent
        // returning early every time, or stop progress reports.
        setWebChromeClient(new PreloadingWebChromeClient());
        
        Log.d(TAG, "Preloading WebView settings configured");
    }
    
    /**
     * Start preloading URL in background
     */
    public void preloadUrl(String url) {
        // A second call while one preload is pending is ignored until showPreloadedContent or
        // resetPreloading clears isPreloading.
        if (isPreloading || url == null || url.isEmpty()) {
            return;
        }
        
        preloadingUrl = url;
        isPreloading = true;
        // Clearing readiness keeps a finished earlier page from letting showPreloadedContent
        // reveal the view before this load ends.
        isContentReady = false;
        
        // Hide the WebView during preloading
        setVisibility(View.INVISIBLE);
        // INVISIBLE, unlike GONE, keeps the view in layout while it loads; alpha 0 is undone in
        // showPreloadedContent.
        setAlpha(0f);
        
        if (onPreloadingListener != null) {
            onPreloadingListener.onPreloadingStarted(url);
        }
        
        // Start loading
        loadUrl(url);
        Log.d(TAG, "Preloading started: " + url);
    }
    
    /**
     * Show the preloaded content
     */
    public void showPreloadedContent() {
        // Called too early, this just returns and nothing retries it, so the caller must call it
        // again after the load finishes.
        if (!isPreloading || !isContentReady) {
            return;
        }
        
        isPreloading = false;
        
        // Show the WebView
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        
        if (onPreloadingListener != null) {
            onPreloadingListener.onPreloadingFinished(preloadingUrl, true);
        }
        
        Log.d(TAG, "Showing preloaded content");
    }
    
    /**
     * Reset preloading state
     */
    public void resetPreloading() {
        // The current load keeps running, and preloadingUrl and hasError are left as they are.
        isPreloading = false;
        isContentReady = false;
        setVisibility(View.GONE);
        // Alpha goes back to 1 so the view is not left transparent if it is later made visible
        // directly.
        setAlpha(1f);
        Log.d(TAG, "Preloading reset");
    }
    
    /**
     * Set preloading listener
     */
    public void setOnPreloadingListener(OnPreloadingListener listener) {
        this.onPreloadingListener = listener;
    }
    
    /**
     * Custom WebViewClient for preloading
     */
    private class PreloadingWebViewClient extends WebViewClient {
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            hasError = false;
            Log.d(TAG, "Preloading started: " + url);
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Set for every finished page, including navigations reloaded by
            // shouldOverrideUrlLoading, unless onReceivedError reported this page failed; WebView
            // calls this method after an error too.
            isContentReady = !hasError;
            Log.d(TAG, "Preloading finished: " + url);
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e(TAG, "Preloading Error: " + errorCode + " - " + description);
            // Both flags are set so that the onPageFinished WebView still sends for this failed
            // page leaves isContentReady false.
            hasError = true;
            isContentReady = false;
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "Preloading: Loading URL: " + url);
            // Loading the URL here and returning true keeps links and redirects inside this view,
            // and each such navigation runs onPageStarted and onPageFinished again.
            view.loadUrl(url);
            return true;
        }
    }
    
    /**
     * Custom WebChromeClient for preloading
     */
    private class PreloadingWebChromeClient extends WebChromeClient {
        
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            
            if (onPreloadingListener != null) {
                // Progress from 0 to 100 is forwarded for every page load, whether or not a
                // preload is in progress.
                onPreloadingListener.onPreloadingProgress(newProgress);
            }
        }
    }
}
