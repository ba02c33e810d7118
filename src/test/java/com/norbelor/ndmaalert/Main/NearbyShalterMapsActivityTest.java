/*
 * Robolectric tests for NearbyShalterMapsActivity. Before building the screen, they grant both
 * location permissions and set the "device.location" system property to a fixed point. They then
 * wait until the map holds the user's marker plus at least one camp. Marker 0 is expected to be
 * the user at that point, and the rest are the camps within 30 km. tearDown clears the property so
 * the placed location does not carry into later tests.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.Marker;
import com.norbelor.ndmaalert.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class NearbyShalterMapsActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
        System.clearProperty("device.location");
    }

    /** Starts the screen on a device placed in Islamabad and waits for the camps near it. */
    private NearbyShalterMapsActivity placedInIslamabad() throws InterruptedException {
        // Both permissions are granted before the build, so the screen can use the location from
        // the start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("device.location", "33.6844,73.0479");
        NearbyShalterMapsActivity activity = Robolectric.buildActivity(NearbyShalterMapsActivity.class).setup().get();
        // More than one marker means the camps have arrived on top of the user's marker; the null
        // check covers the time before the map is ready.
        StandIn.waitFor(() -> activity.map != null && activity.map.getMarkers().size() > 1);
        return activity;
    }

    /**
     * Finds a marker by its exact title, capacity suffix included. It throws an AssertionError
     * naming the title if none matches, instead of returning null.
     */
    private static Marker camp(NearbyShalterMapsActivity activity, String title) {
        for (Marker marker : activity.map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    @Test
    public void aPlacedDeviceSeesTheUserAndTheCampsWithin30Km() throws Exception {
        NearbyShalterMapsActivity activity = placedInIslamabad();
        Set<String> titles = new TreeSet<>();
        // subList(1, …) skips index 0, the user's marker. The TreeSet makes the comparison ignore
        // marker order.
        for (Marker marker : activity.map.getMarkers().subList(1, activity.map.getMarkers().size())) {
            titles.add(marker.getTitle());
        }
        // Rawat lies 25 km away, Murree 40 km, the others in other cities
        assertEquals(new TreeSet<>(Set.of("F-8 Government School Camp - Capacity: 250", "Bhara Kahu Relief Camp - Capacity: 400",
                "Rawat Tent Village - Capacity: 600")), titles);
        // The first marker must sit exactly on the placed point, within 1e-9 degrees.
        Marker user = activity.map.getMarkers().get(0);
        assertEquals(33.6844, user.getPosition().latitude, 1e-9);
        assertEquals(73.0479, user.getPosition().longitude, 1e-9);
    }

    @Test
    public void aCampsMarkerTapAsksForDrivingDirectionsFromTheUser() throws Exception {
        // the device has the Maps app, the only one the directions are meant for
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // Registers an activity that takes https ACTION_VIEW intents in the default category, so
        // the directions intent has a place to resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, filter);

        NearbyShalterMapsActivity activity = placedInIslamabad();
        // performMarkerClick fires the map's marker listener as if the F-8 camp had been tapped.
        activity.map.performMarkerClick(camp(activity, "F-8 Government School Camp - Capacity: 250"));
        StandIn.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent directions = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions URL must carry the placed point as origin, the camp's coordinates as
        // destination, and driving mode.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=33.6844,73.0479&destination=33.71,73.037&travelmode=driving",
                directions.getDataString());
    }
}
