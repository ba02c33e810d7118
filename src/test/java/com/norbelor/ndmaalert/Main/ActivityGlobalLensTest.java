/*
 * Opens the lens screen and waits for its list. It checks the quarter label and that the videos
 * run in season order, starting with the current quarter. It then taps the first row and follows
 * the captured intent into the player, which must start that video's URL.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;

import adapters.VideoAdapter;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ActivityGlobalLensTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    @Test
    public void listsThisQuartersVideosFirstAndATapPlaysThatVideo() throws Exception {
        ActivityGlobalLens activity = Robolectric.buildActivity(ActivityGlobalLens.class).setup().get();
        StandIn.waitFor(() -> activity.lensRecycler.getAdapter() != null && activity.lensRecycler.getChildCount() > 0);
        // Calendar.MONTH counts from 0, so August (7) gives 7 / 3 + 1 = 3 and the label Q3.
        int quarter = Calendar.getInstance().get(Calendar.MONTH) / 3 + 1;
        assertEquals("Q" + quarter, activity.quarterLabel.getText().toString());

        VideoAdapter adapter = (VideoAdapter) activity.lensRecycler.getAdapter();
        assertEquals(5, adapter.getItemCount());
        int last = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The distance counts quarters ahead of now, wrapping: in Q3, Q3 is 0, Q4 is 1, Q1 is
            // 2 and Q2 is 3. Non-decreasing distances mean the list rotates from the current
            // quarter.
            int distance = (ActivityGlobalLens.quarterOf(adapter.items.get(i).getDescription()) - quarter + 4) % 4;
            assertTrue("videos in season order", distance >= last);
            last = distance;
        }
        // The order check alone would pass a list that lacks the current quarter, so the first
        // item is pinned to it.
        assertEquals(quarter, ActivityGlobalLens.quarterOf(adapter.items.get(0).getDescription()));

        RecyclerView.ViewHolder first = activity.lensRecycler.findViewHolderForAdapterPosition(0);
        // The expected title breaks after each dash: "Floods - Monsoon" shows as "Floods -" with
        // "Monsoon" on the next line.
        assertEquals(adapter.items.get(0).getTitle().replaceAll("\\s*-\\s*", " -\n"),
                ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
        first.itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(LensPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(adapter.items.get(0).getVideoUrl(), play.getStringExtra("video_url"));

        // The player is built from the captured intent, so the video_url extra is what reaches it;
        // START means playback was begun, not just loaded.
        LensPlayerActivity player = Robolectric.buildActivity(LensPlayerActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(adapter.items.get(0).getVideoUrl(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
