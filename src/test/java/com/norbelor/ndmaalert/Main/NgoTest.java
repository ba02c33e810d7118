/*
 * Robolectric tests for the Ngo screen. They place the device with the "device.location" property
 * and count only markers tagged "NGO", expecting the three within 10 km. The first test grants
 * permissions before the build. The other two build the screen first, then grant permissions and
 * call onRequestPermissionsResult with code 1001 to act out the user's answer. tearDown clears the
 * property after each test.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.Marker;
import com.norbelor.ndmaalert.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class NgoTest {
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

    /**
     * Keeps only markers whose tag is "NGO", so the user's marker and any other marker never count
     * as NGOs.
     */
    private static Set<String> ngoTitles(Ngo ngo) {
        Set<String> titles = new TreeSet<>();
        for (Marker marker : ngo.map.getMarkers()) {
            if ("NGO".equals(marker.getTag())) {
                titles.add(marker.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void aPlacedDeviceSeesTheUserAndTheNgosWithin10Km() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("device.location", "33.6844,73.0479");
        Ngo ngo = Robolectric.buildActivity(Ngo.class).setup().get();
        StandIn.waitFor(() -> ngo.map != null && !ngoTitles(ngo).isEmpty());
        // Saddar Community Aid lies 9.96 km away; Bhara Kahu 13.8 km, the others in other cities
        assertEquals(new TreeSet<>(Set.of("Capital Health Outreach", "Islamabad Relief Volunteers", "Saddar Community Aid")), ngoTitles(ngo));
        // Marker 0 must be the user at the placed point.
        Marker user = ngo.map.getMarkers().get(0);
        assertEquals(33.6844, user.getPosition().latitude, 1e-9);
        assertEquals(73.0479, user.getPosition().longitude, 1e-9);
        // Four markers, the user plus three NGOs, so no other marker may be on the map.
        assertEquals(4, ngo.map.getMarkers().size());
    }

    @Test
    public void grantingLocationOnTheScreenShowsTheNgos() throws Exception {
        System.setProperty("device.location", "33.6844,73.0479");
        ActivityController<Ngo> screen = Robolectric.buildActivity(Ngo.class).setup();
        // The permissions are granted after setup, so the first start ran without them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Request code 1001 with both results 0 (PERMISSION_GRANTED).
        screen.get().onRequestPermissionsResult(1001, new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[] {0, 0});
        // the screen starts again with the permission, so its map is there for the NGOs
        StandIn.waitFor(() -> screen.get().map != null && ngoTitles(screen.get()).size() == 3);
    }

    @Test
    public void approximateLocationAloneShowsTheNgos() throws Exception {
        System.setProperty("device.location", "33.6844,73.0479");
        ActivityController<Ngo> screen = Robolectric.buildActivity(Ngo.class).setup();
        // Only coarse location is granted here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Fine is -1 (PERMISSION_DENIED) and coarse is 0 (granted); approximate location alone
        // must still bring up all three NGOs.
        screen.get().onRequestPermissionsResult(1001, new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[] {-1, 0});
        StandIn.waitFor(() -> screen.get().map != null && ngoTitles(screen.get()).size() == 3);
    }
}
