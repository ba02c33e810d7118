/*
 * Checks the global watch screens: the home tile launches the list, and the list shows its three
 * items in order. Tapping an item opens a detail screen; its image opens the full image URL and
 * its back button starts the list again. launch builds the list screen and lets StandIn settle, so
 * the rows exist before anything reads them.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalwatchActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    private static GlobalwatchActivity launch() throws Exception {
        GlobalwatchActivity activity = Robolectric.buildActivity(GlobalwatchActivity.class).setup().get();
        StandIn.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        // The view is cast without a check, so the id must name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTileOpensTheListOfTheStandInsItems() throws Exception {
        // The preference is committed before the home screen is built, so the screen starts with
        // "Locationpermission" already stored as "no".
        ApplicationProvider.getApplicationContext().getSharedPreferences("User", Context.MODE_PRIVATE)
                .edit().putString("Locationpermission", "no").commit();
        MainLayoutone home = Robolectric.buildActivity(MainLayoutone.class).setup().get();
        home.binding.globalwatch.performClick();
        assertEquals(GlobalwatchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        RecyclerView recycler = launch().findViewById(R.id.recycler);
        List<String> titles = new ArrayList<>();
        // Titles are read from laid-out children, so the order checked is the order on screen, not
        // just the adapter's data.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(Arrays.asList("South Asian monsoon outlook", "Glacial lake outburst watch", "Arabian Sea cyclone track"), titles);
    }

    @Test
    public void tapOnAPdfItemAndOnAnImageItemShowsTheItem() throws Exception {
        GlobalwatchActivity activity = launch();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Each row holds the child index, the expected title and the image file name, covering the
        // first and the last item.
        String[][] rows = {{"0", "South Asian monsoon outlook", "monsoon.png"}, {"2", "Arabian Sea cyclone track", "cyclone.png"}};
        for (String[] row : rows) {
            recycler.getChildAt(Integer.parseInt(row[0])).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Both items open the same detail screen, whatever their document, and the title is
            // carried over in the intent.
            assertEquals(GlobalWatchDetail.class.getName(), intent.getComponent().getClassName());
            GlobalWatchDetail detail = Robolectric.buildActivity(GlobalWatchDetail.class, intent).setup().get();
            assertEquals(row[1], text(detail, R.id.tv_proj_title));

            detail.findViewById(R.id.prjimage).performClick();
            // The image tap passes the full image URL as the "url" extra.
            assertEquals("https://www.relief-portal.example/media/globalwatch/" + row[2],
                    shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
            detail.findViewById(R.id.back).performClick();
            // Back starts GlobalwatchActivity, so it appears among the detail's started
            // activities.
            assertEquals(GlobalwatchActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anItemWithoutADocumentNameStillOpens() throws Exception {
        // A single item whose document is an empty string; the tap must still open the detail with
        // its title.
        StandIn.put("api/All_regional.json", "{\"data\":[{\"id\":\"gw9\",\"title\":\"Heat outlook\",\"date\":\"2025-07-02\","
                + "\"image\":\"https://www.relief-portal.example/media/globalwatch/monsoon.png\",\"description\":\"Hot days ahead.\",\"document\":\"\"}]}");
        GlobalwatchActivity activity = launch();
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertEquals("Heat outlook", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }
}
