/*
 * Checks the earthquake screen: list rows and map markers for the five loaded quakes, how a row is
 * formatted, the arrow that expands a row and moves the camera, and the magnitude bands shown by
 * two adapters. The list and the map fill in asynchronously. loaded therefore waits for both, row
 * forces a layout so holders can be read, and assertMarkersMatchRows compares list data with the
 * markers. The band test builds and binds adapters directly, without an activity.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;
import com.norbelor.ndmaalert.model.Earthquake;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.TreeSet;

import adapters.EarthquakeAdapter;

@RunWith(RobolectricTestRunner.class)
public class EarthquakeActivityTest {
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

    /** Starts the screen and waits for the stand-in's five quakes as rows and as markers. */
    private static EarthquakeActivity loaded() throws InterruptedException {
        EarthquakeActivity activity = Robolectric.buildActivity(EarthquakeActivity.class).setup().get();
        // The map has to exist before its markers can be counted. All three conditions must hold
        // at once, so no later assertion races the load.
        StandIn.waitFor(() -> activity.earthquakes.size() == 5 && activity.map != null && activity.map.getMarkers().size() == 5);
        return activity;
    }

    /**
     * Exact 480 by 3000 specs and a layout give every row a bound holder. A position outside the
     * loaded rows yields null.
     */
    private static EarthquakeAdapter.EarthquakeViewHolder row(EarthquakeActivity activity, int position) {
        RecyclerView list = activity.earthquakeList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return (EarthquakeAdapter.EarthquakeViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void assertMarkersMatchRows(EarthquakeActivity activity) {
        // Sorted sets make the comparison ignore the order in which rows and markers were added.
        // Each entry joins the title and the coordinates, so a marker with the wrong place or the
        // wrong title breaks the equality.
        TreeSet<String> rows = new TreeSet<>();
        TreeSet<String> markers = new TreeSet<>();
        for (Earthquake earthquake : activity.earthquakes) {
            rows.add(earthquake.getTitle() + " " + earthquake.getLatitude() + "," + earthquake.getLongitude());
        }
        for (Marker marker : activity.map.getMarkers()) {
            markers.add(marker.getTitle() + " " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        assertEquals(rows, markers);
    }

    @Test
    public void listsTheStandInsQuakesWithAMarkerEach() throws Exception {
        EarthquakeActivity activity = loaded();
        assertEquals(5, activity.adapter.getItemCount());
        EarthquakeAdapter.EarthquakeViewHolder first = row(activity, 0);
        assertEquals("28 km NW of Chitral, Pakistan", first.heading.getText().toString());
        assertEquals("4.6", first.magnitude.getText().toString());
        // The magnitude is shown as given, and the depth with one decimal plus " km", e.g. "180.0
        // km".
        assertEquals("180.0 km", first.depth.getText().toString());
        // 1765780200000 ms is 06:30 UTC, 11:30 in Karachi
        assertEquals("15-12-2025", first.date.getText().toString());
        assertEquals("11:30:00", first.time.getText().toString());
        // Rows start folded, with their details hidden.
        assertEquals(View.GONE, first.details.getVisibility());
        assertMarkersMatchRows(activity);
    }

    @Test
    public void withLocationPermissionTheQuakesLoadToo() throws Exception {
        // With fine location granted, the quakes and markers must still load and still match one
        // for one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EarthquakeActivity activity = loaded();
        assertMarkersMatchRows(activity);
    }

    @Test
    public void theArrowExpandsARowAndMovesTheMapToItsQuake() throws Exception {
        EarthquakeActivity activity = loaded();
        EarthquakeAdapter.EarthquakeViewHolder second = row(activity, 1);
        second.rightImage.performClick();
        // The camera moves asynchronously, so the test waits for zoom 12 before checking the
        // expanded row and the target.
        StandIn.waitFor(() -> activity.map.getCameraPosition().zoom == 12f);
        assertEquals(View.VISIBLE, second.details.getVisibility());
        assertEquals(R.drawable.ic_arrow_up, shadowOf(second.rightImage.getDrawable()).getCreatedFromResId());
        CameraPosition camera = activity.map.getCameraPosition();
        // The target is the quake's own latitude and longitude, compared within 1e-9.
        assertEquals(36.52, camera.target.latitude, 1e-9);
        assertEquals(70.91, camera.target.longitude, 1e-9);

        // a second tap folds it again and zooms back out
        second.rightImage.performClick();
        assertEquals(View.GONE, second.details.getVisibility());
        // Folding is checked with no wait and zero tolerance, so the zoom back to 4.5 is expected
        // as soon as the click returns.
        assertEquals(4.5f, activity.map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void magnitudeGivesBandAndMmiAtTheBandEdges() {
        // The magnitudes sit on both sides of each band edge. 2.9 still gives MMI "I" and "Low"
        // with bluebutton, while 3.0 moves to "II to III" with greenbutton. 7.9 and 8.0 share the
        // alert text but differ in MMI.
        String[][] cases = {
                {"2.0", "I", "Very Low"}, {"2.9", "I", "Low"}, {"3.0", "II to III", "Low"}, {"4.0", "IV to V", "Moderate"},
                {"5.0", "VI to VII", " High"}, {"6.0", "VIII to IX", " High"}, {"7.0", "X-XI", "Very High"},
                {"7.9", "X-XI", "Very High"}, {"8.0", "XII", "Very High"}};
        // The drawable expected behind each case's small magnitude view, in the same order as
        // cases.
        int[] bands = {R.drawable.bluebutton, R.drawable.bluebutton, R.drawable.greenbutton, R.drawable.orangebutton,
                R.drawable.redbutton, R.drawable.redbutton, R.drawable.darkredbutton, R.drawable.darkredbutton, R.drawable.darkredbutton};
        ArrayList<Earthquake> earthquakes = new ArrayList<>();
        for (String[] c : cases) {
            Earthquake earthquake = new Earthquake();
            earthquake.setMag(c[0]);
            // Every case gets the same url and image, so the magnitude is the only thing that
            // differs between rows.
            earthquake.setUrl("https://www.relief-portal.example/media/earthquakes/");
            earthquake.setImage("eq_shake.png");
            earthquakes.add(earthquake);
        }
        EarthquakeAdapter adapter = new EarthquakeAdapter(earthquakes, null);
        com.norbelor.ndmaalert.adapter.EarthquakeAdapter other = new com.norbelor.ndmaalert.adapter.EarthquakeAdapter(app, earthquakes, null);
        // A parent with the app theme lets the row layouts inflate with the theme's attributes.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(app, R.style.AppTheme));
        for (int i = 0; i < cases.length; i++) {
            EarthquakeAdapter.EarthquakeViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            // Each assertion's message is the magnitude, so a failure names the case that broke;
            // the second adapter is checked only for the alert text.
            assertEquals(cases[i][0], cases[i][1], holder.mmi.getText().toString());
            assertEquals(cases[i][0], cases[i][2], holder.alertLevel.getText().toString());
            com.norbelor.ndmaalert.adapter.EarthquakeAdapter.ViewHolder otherHolder = other.onCreateViewHolder(parent, 0);
            other.onBindViewHolder(otherHolder, i);
            assertEquals(cases[i][0], cases[i][2], otherHolder.alertLevel.getText().toString());
            assertEquals(cases[i][0], bands[i], shadowOf(holder.magnitudeSmall.getBackground()).getCreatedFromResId());
        }
    }
}
