package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that nothing in the app opens, started by name. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void webScreensLoadTheirPages() {
        sitrepWeb sitrep = Robolectric.buildActivity(sitrepWeb.class).setup().get();
        assertEquals("https://www.alerts-portal.example/sitrepm", shadowOf(sitrep.webView).getLastLoadedUrl());
        // Robolectric's WebView fetches nothing, so the private address is only recorded
        WebView ncop = Robolectric.buildActivity(NCOP.class).setup().get().findViewById(R.id.webview);
        assertEquals("http://172.18.7.36/#6/31.5/74.3", shadowOf(ncop).getLastLoadedUrl());
        Robolectric.buildActivity(TestActivity.class).setup();
    }

    @Test
    public void projectionImageShowsTheImageAtItsUrl() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProjectionImageActivity.class)
                .putExtra("url", "https://www.relief-portal.example/media/sample.png");
        ProjectionImageActivity activity = Robolectric.buildActivity(ProjectionImageActivity.class, intent).setup().get();
        StandIn.waitFor(() -> activity.photoView.getDrawable() != null);
    }
}
