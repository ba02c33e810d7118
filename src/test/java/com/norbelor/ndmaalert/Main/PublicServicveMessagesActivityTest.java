/*
 * Drives the public service message screen and its archive against the local StandIn server. Each
 * test writes a JSON body for a request path, builds the activity and turns the main looper until
 * the adapter and link list fill. It then taps a row and checks the intent that the tap started.
 * setUp clears overlay files and the app's network singletons. tearDown makes sure that requests
 * and image loads which start in a test also end in it, so none of them lands on a later test's
 * activity.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;
import com.norbelor.ndmaalert.model.Video;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublicServicveMessagesActivityTest {
    /**
     * Holds two records, each a thumbnail and a video link; String.format fills the four %s in
     * order, so (a, a1, b, b1) gives a.png with /v/a1 and b.png with /v/b1.
     */
    private static final String RECORDS = "{\"data\":["
            + "{\"thumbnail\":\"https://www.relief-portal.example/media/psm/%s.png\",\"video_link\":\"https://www.relief-portal.example/v/%s\"},"
            + "{\"thumbnail\":\"https://www.relief-portal.example/media/psm/%s.png\",\"video_link\":\"https://www.relief-portal.example/v/%s\"}]}";
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    /** Taps the row at position and returns the intent it started. */
    private Intent tapRow(RecyclerView recycler, int position) {
        // A RecyclerView builds no view holders until it is measured and laid out; without these
        // two lines the lookup below returns null and the click throws.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 400, 2000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // This is null when the click started nothing, which the last test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsTheThumbnailsAndATapViewsThatVideo() throws Exception {
        StandIn.put("www.ndma.gov.pk/api/AllPsm.json", String.format(RECORDS, "a", "a1", "b", "b1"));
        PublicServicveMessagesActivity activity = Robolectric.buildActivity(PublicServicveMessagesActivity.class).setup().get();
        // The thumbnails and links fill separate lists, so the wait covers both; a tap before the
        // links arrive would start nothing.
        StandIn.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 2 && activity.linkList.size() == 2);
        // getVideoUrl holds the record's thumbnail address, here the second record's b.png.
        assertEquals("https://www.relief-portal.example/media/psm/b.png", ((Video) activity.videoList.get(1)).getVideoUrl());

        // Row 1 is the second record, so its link ends in b1.
        Intent view = tapRow(activity.findViewById(R.id.recycler), 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.relief-portal.example/v/b1", view.getDataString());
    }

    @Test
    public void archiveIconListsTheArchivedMessages() throws Exception {
        // The archive's data is written at a path without the host part that the current list's
        // path has.
        StandIn.put("api/AllPsm_arc.json", String.format(RECORDS, "old1", "o1", "old2", "o2"));
        PublicServicveMessagesActivity current = Robolectric.buildActivity(PublicServicveMessagesActivity.class).setup().get();
        current.findViewById(R.id.archieve).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ArchivedPublicServicveMessagesActivity.class.getName(), open.getComponent().getClassName());

        // The archive is built from the very intent the icon started, so it opens as the app would
        // open it.
        ArchivedPublicServicveMessagesActivity archive = Robolectric.buildActivity(ArchivedPublicServicveMessagesActivity.class, open).setup().get();
        StandIn.waitFor(() -> archive.adapter != null && archive.adapter.getItemCount() == 2 && archive.links.size() == 2);
        assertEquals("https://www.relief-portal.example/media/psm/old1.png", ((Video) archive.videos.get(0)).getVideoUrl());

        Intent view = tapRow(archive.findViewById(R.id.recycler), 0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.relief-portal.example/v/o1", view.getDataString());
    }

    @Test
    public void unreadableMessagesShowFailed() throws Exception {
        StandIn.put("www.ndma.gov.pk/api/AllPsm.json", "Service unavailable");
        PublicServicveMessagesActivity activity = Robolectric.buildActivity(PublicServicveMessagesActivity.class).setup().get();
        // The body is not JSON, and the screen reports that with the toast Failed.
        StandIn.waitFor(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter exists but stays empty after the failure.
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void aTapBeforeItsLinkHasArrivedOpensNothing() throws Exception {
        // records without a video link: the link fetch fails, the thumbnails are listed
        String thumbnails = "{\"data\":[{\"thumbnail\":\"https://www.relief-portal.example/media/psm/a.png\"}]}";
        StandIn.put("www.ndma.gov.pk/api/AllPsm.json", thumbnails);
        StandIn.put("api/AllPsm_arc.json", thumbnails);
        PublicServicveMessagesActivity current = Robolectric.buildActivity(PublicServicveMessagesActivity.class).setup().get();
        // One toast, from the failed link fetch, shows that loading is over while the thumbnail
        // row is still listed.
        StandIn.waitFor(() -> current.adapter != null && current.adapter.getItemCount() == 1 && ShadowToast.shownToastCount() == 1);
        assertNull(tapRow(current.findViewById(R.id.recycler), 0));
        ArchivedPublicServicveMessagesActivity archive = Robolectric.buildActivity(ArchivedPublicServicveMessagesActivity.class).setup().get();
        // Toasts count across the whole test, so the archive's failure makes the second one.
        StandIn.waitFor(() -> archive.adapter != null && archive.adapter.getItemCount() == 1 && ShadowToast.shownToastCount() == 2);
        assertNull(tapRow(archive.findViewById(R.id.recycler), 0));
    }
}
