/*
 * For each archive screen, the first test waits for the list and checks the row count and first
 * heading. It then expands the first row, follows its chip into AlertDetails, checks the alert and
 * source passed along, and presses back. The second test swaps in replies without a "data" array
 * and expects no rows. Helpers from MapsActivityTest lay out the activity and find its list and
 * rows.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;
import com.norbelor.ndmaalert.model.Alert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The archived alerts of each language: rows from the stand-in, a row tap that expands it, the chip
 * that opens the details, and back to that language's map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class ArchieveMapsActivityTest {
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

    @Test
    public void everyArchiveListsItsAlertsAndOpensTheirDetails() throws Exception {
        // Columns: screen class, expected row count, heading of the first row, the "alerts" value
        // the details intent carries, and the screen that back returns to.
        Object[][] screens = {
                {ArchieveMapsActivity.class, 3, "Monsoon floods in Dadu district", "archivedalerts", MapsActivity.class},
                {ArchieveUrduMapsActivity.class, 2, "ضلع دادو میں مون سون سیلاب", "archiveurdudalerts", UrduMapsActivity.class},
                {ArchievePashtoMapsActivity.class, 2, "په سوات کې د ۲۰۲۲ کال سیلاب", "archivepashtodalerts", PashtoMapsActivity.class},
                {ArchieveSindhiMapsActivity.class, 2, "دادو ضلعي ۾ مون سون جي ٻوڏ", "archivesindhidalerts", SindhiMapsActivity.class},
                {ArchievePunjabiMapsActivity.class, 2, "راجن پور وچ رود کوہی دا ہڑ", "archivepunjabidalerts", PunjabiMapsActivity.class},
                {ArchievebalochiMapsActivity.class, 2, "لسبیلہ ءَ سیلاب", "archivebalochidalerts", BalochiMapsActivity.class}};
        for (Object[] screen : screens) {
            // The table holds Class<?>, so the cast to Class<AppCompatActivity> is unchecked and
            // the warning is silenced for this declaration.
            @SuppressWarnings("unchecked")
            AppCompatActivity activity = Robolectric.buildActivity((Class<AppCompatActivity>) screen[0]).setup().get();
            StandIn.settle();
            // The list is read only after StandIn.settle and a layout pass, so rows exist to be
            // found.
            MapsActivityTest.layOut(activity);
            // The class name prefixes every assertion, so a failure names the screen.
            String name = screen[0].toString();
            assertEquals(name, screen[1], MapsActivityTest.list(activity).getAdapter().getItemCount());
            View row = MapsActivityTest.row(activity, 0);
            assertEquals(name, screen[2], ((TextView) row.findViewById(R.id.tv_heading)).getText().toString());

            row.performClick();
            // Idling the main looper and laying out again lets the expanded row bind before its
            // chip is looked up; row 0 is fetched anew because the old view may no longer be
            // current.
            shadowOf(Looper.getMainLooper()).idle();
            MapsActivityTest.layOut(activity);
            View chip = MapsActivityTest.row(activity, 0).findViewById(R.id.chip_more);
            // The chip must be visible after the tap, showing that the row expanded.
            assertEquals(name, View.VISIBLE, chip.getVisibility());
            chip.performClick();
            Intent details = shadowOf(app).getNextStartedActivity();
            assertEquals(name, AlertDetails.class.getName(), details.getComponent().getClassName());
            // The alert passed as "item" must be the first row's, matched by its title.
            assertEquals(name, screen[2], ((Alert) details.getSerializableExtra("item")).getTitle());
            assertEquals(name, screen[3], details.getStringExtra("alerts"));

            activity.getOnBackPressedDispatcher().onBackPressed();
            assertEquals(name, ((Class<?>) screen[4]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aReplyOfAnotherShapeLeavesTheListEmpty() throws Exception {
        // One reply has data that is not an array and one has no data key; neither may produce
        // rows.
        for (String reply : new String[] {"{\"data\": \"none\"}", "{\"message\": \"Server error\"}"}) {
            // Only the English and Pashto archive replies are replaced, so only those two screens
            // are opened below.
            StandIn.put("public/api/AlertManagement/getAllAlerts_arc_english.json", reply);
            StandIn.put("public/api/AlertManagement/getAllAlerts_arc_pashto.json", reply);
            for (Class<? extends AppCompatActivity> screen : java.util.List.of(ArchieveMapsActivity.class, ArchievePashtoMapsActivity.class)) {
                AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
                StandIn.settle();
                RecyclerView.Adapter<?> adapter = MapsActivityTest.list(activity).getAdapter();
                // A missing adapter counts as zero rows, so either no adapter or an empty one
                // passes.
                assertEquals(reply, 0, adapter == null ? 0 : adapter.getItemCount());
            }
        }
    }
}
