/*
 * Checks the DEW screens: the menu launching the document list and the lens, the list filled from
 * the "api/AllDew.json" reply, pull-to-refresh reloading it, a malformed reply shown as a toast,
 * and the PDF viewer either loading or closing. Loading finishes asynchronously, so the tests poll
 * with StandIn.waitFor on visible state (adapter count, child count, progress bar, finishing)
 * instead of asserting right after setup.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DewActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    @Test
    public void menuOpensTheDocumentsAndTheLens() {
        DewListActivity menu = Robolectric.buildActivity(DewListActivity.class).setup().get();
        menu.docsLayout.performClick();
        // Each launch is read before the next click, so the two checks cannot see each other's
        // intent.
        assertEquals(DewActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.lensLayout.performClick();
        assertEquals(ActivityGlobalLens.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheStandInsDocumentsAndATapOpensThatDocument() throws Exception {
        DewActivity activity = Robolectric.buildActivity(DewActivity.class).setup().get();
        // Two waits are needed: the adapter can hold three items before the RecyclerView has laid
        // out three children, and getChildAt reads children.
        StandIn.waitFor(() -> activity.adapter.getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.recyclerDew);
        StandIn.waitFor(() -> list.getChildCount() == 3);
        View row = list.getChildAt(1);
        assertEquals("Heatwave Advisory - June", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), open.getComponent().getClassName());
        // The document URL reaches the viewer only as the "pdf_url" extra. The viewer below is
        // built from this same intent, so that extra has to be enough for it.
        assertEquals("https://www.relief-portal.example/media/dew/heatwave.pdf", open.getStringExtra("pdf_url"));

        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();
        StandIn.waitFor(() -> viewer.progressBar.getVisibility() == View.GONE);
        // A successful fetch hides the progress bar and leaves the viewer open, unlike the failing
        // URL in the last test.
        assertFalse(viewer.isFinishing());
        assertEquals("Heatwave Advisory - June", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pullingTheListDownLoadsItAgain() throws Exception {
        DewActivity activity = Robolectric.buildActivity(DewActivity.class).setup().get();
        StandIn.waitFor(() -> activity.adapter.getItemCount() == 3);
        // The new reply is put after the first load, so only the refresh can pick it up; one item
        // instead of three shows the list was reloaded rather than kept.
        StandIn.put("api/AllDew.json", "{\"data\": [{\"title\": \"Cyclone Alert\"}]}");
        // what SwipeRefreshLayout does when the user pulls the list down
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the isRefreshing check afterwards proves the activity
        // turns it off once the reload ends.
        activity.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        StandIn.waitFor(() -> activity.adapter.getItemCount() == 1);
        assertFalse(activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void failedListLoadShowsTheError() throws Exception {
        // The reply is an array where an object is expected. The parse error text must reach a
        // toast, while the list stays empty and the progress bar is hidden.
        StandIn.put("api/AllDew.json", "[]");
        DewActivity activity = Robolectric.buildActivity(DewActivity.class).setup().get();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not a JSON Object"));
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void documentThatCannotBeFetchedIsToastedAndTheViewerCloses() throws Exception {
        Intent open = new Intent().putExtra("pdf_url", "https://www.relief-portal.example/media/dew/gone.pdf");
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();
        // The viewer is built from a bare intent holding only this URL. It is expected to finish
        // itself after a toast starting "Failed to load PDF: " once loading fails.
        StandIn.waitFor(viewer::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load PDF: "));
    }
}
