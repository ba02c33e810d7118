/*
 * Checks the best-practices flow under Robolectric: the options screen launches the grid, the grid
 * shows the practices from the reply put under "api/Allpractice.json", and tapping a tile opens a
 * detail screen filled from that item. setUp starts StandIn before it registers the reply, and
 * tearDown finishes it, so each test begins with the same two practices. Launches are read back
 * from the application's shadow, which hands them out in the order they were started.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

@RunWith(RobolectricTestRunner.class)
public class BestPracticesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        app = ApplicationProvider.getApplicationContext();
        // Two entries make position matter: the tests look at position 1, so a grid that always
        // showed the first item would fail.
        StandIn.put("api/Allpractice.json", "{\"data\":["
                + "{\"title\":\"Raised Shelters\",\"description\":\"Build above the flood line.\",\"feature_image\":\"https://www.relief-portal.example/media/practices/flood-shelter.png\"},"
                + "{\"title\":\"Village Warning\",\"description\":\"Pass each warning on.\",\"feature_image\":\"https://www.relief-portal.example/media/practices/early-warning.png\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    private RecyclerView grid() throws Exception {
        ActivityBestPractices activity = Robolectric.buildActivity(ActivityBestPractices.class).setup().get();
        // settle lets the activity's load complete before the grid is read, so the adapter already
        // holds both practices.
        StandIn.settle();
        RecyclerView grid = activity.practiceRecycler;
        // A spec of 0 means an unspecified size in both directions. The fixed 400 by 2000 layout
        // then gives room for both tiles, so findViewHolderForAdapterPosition returns bound
        // holders.
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 2000);
        return grid;
    }

    @Test
    public void optionsOpenTheGridAndBackGoesHome() {
        NidmOptions options = Robolectric.buildActivity(NidmOptions.class).setup().get();
        options.binding.bestpractice.performClick();
        assertEquals(ActivityBestPractices.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The bestpractice launch was already taken off the queue above, so this read sees only
        // the back button's launch.
        options.binding.back.performClick();
        assertEquals(MainLayoutone.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridListsTheStandInsPractices() throws Exception {
        RecyclerView grid = grid();
        assertEquals(2, grid.getAdapter().getItemCount());
        TextView title = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textViewTitle);
        assertEquals("Village Warning", title.getText().toString());
    }

    @Test
    public void tapOpensThatPracticesDetail() throws Exception {
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NidmPracticeDetail.class.getName(), open.getComponent().getClassName());

        NidmPracticeDetail detail = Robolectric.buildActivity(NidmPracticeDetail.class, open).setup().get();
        assertEquals("Village Warning", detail.binding.title.getText().toString());
        // The description shows in the detail's points view, while the image URL travels only as
        // the "featureimage" extra, so that extra is checked on the intent itself.
        assertEquals("Pass each warning on.", detail.binding.points.getText().toString());
        assertEquals("https://www.relief-portal.example/media/practices/early-warning.png", open.getStringExtra("featureimage"));
    }
}
