/*
 * Starts, by name, screens that nothing else in the app opens, and checks what each one loads.
 * These are two web pages, an image named in an intent extra, and a sitrep list. A tap on a sitrep
 * row either opens a PDF viewer or, when no viewer is installed, shows a toast. The StandIn server
 * is started before each test, and the work still in flight is settled after it.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens that nothing in the app opens, started by name. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    @Test
    public void webScreensLoadTheirPages() {
        sitrepWeb sitrep = Robolectric.buildActivity(sitrepWeb.class).setup().get();
        // The screen loads its fixed address as soon as it is set up.
        assertEquals("https://www.alerts-portal.example/sitrepm", shadowOf(sitrep.webView).getLastLoadedUrl());
        // Robolectric's WebView fetches nothing, so the private address is only recorded
        WebView ncop = Robolectric.buildActivity(NCOP.class).setup().get().findViewById(R.id.webview);
        assertEquals("http://172.18.7.36/#6/31.5/74.3", shadowOf(ncop).getLastLoadedUrl());
        // There is no assertion here: the test fails only if TestActivity throws while starting.
        Robolectric.buildActivity(TestActivity.class).setup();
    }

    @Test
    public void projectionImageShowsTheImageAtItsUrl() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProjectionImageActivity.class)
                .putExtra("url", "https://www.relief-portal.example/media/sample.png");
        ProjectionImageActivity activity = Robolectric.buildActivity(ProjectionImageActivity.class, intent).setup().get();
        // Passes once the image is fetched and set; if it never is, waitFor fails after 15
        // seconds.
        StandIn.waitFor(() -> activity.photoView.getDrawable() != null);
    }

    @Test
    public void sitrepsListShowsTheReportsAndATapViewsOne() throws Exception {
        SitrepsActivity sitreps = Robolectric.buildActivity(SitrepsActivity.class).setup().get();
        // Lets the sitrep request finish and its answer reach the list before the rows are read.
        StandIn.settle();
        RecyclerView list = sitreps.findViewById(R.id.recycler);
        // Exact bounds of 480 by 800 give the list room to create the rows it shows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Heatwave Sitrep 3", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        Intent view = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.relief-portal.example/media/sitreps/heatwave-sitrep-3.pdf", view.getDataString());
        // The intent carries a PDF MIME type, so only a PDF viewer would take it.
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void aSitrepWithNoViewerOnTheDeviceShowsAToast() throws Exception {
        // With this on, Robolectric throws ActivityNotFoundException when no activity resolves a
        // started intent, as a device without a PDF viewer would.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).checkActivities(true);
        SitrepsActivity sitreps = StandIn.load(SitrepsActivity.class);
        assertNull(StandIn.tap(sitreps, 1, "Heatwave Sitrep 3"));
        // The app catches that failure and shows this toast instead of opening anything.
        assertEquals("Unable to open. Feature not available.", ShadowToast.getTextOfLatestToast());
    }
}
