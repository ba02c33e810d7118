/*
 * Robolectric tests for MapsActivity and its language variants, built on shared static helpers.
 * open builds a screen, waits until its map holds one marker per alert, and then runs a short
 * layout pass. map, list and row then reach the GoogleMap, the alert RecyclerView and a laid-out
 * row. Tests set replies with StandIn.put before opening a screen, then tap rows, chips, icons and
 * radios. They read the started intents through next, which consumes each one, so a later check
 * sees only newer starts. The fixed w400dp-h800dp screen gives the list room for the rows the
 * tests tap.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The alert map screens: the stand-in's alerts as rows and markers, a row tap, the chip, the
 * language panel and the archive icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class MapsActivityTest {
    /**
     * Application context; its shadow records starts from every screen, and its "User" preferences
     * hold the saved language.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        app = ApplicationProvider.getApplicationContext();
        // Seeds an answer under Locationpermission before any screen is built in a test.
        app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("Locationpermission", "no").commit();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    /** Starts a map screen and waits until its list is filled and every alert has its marker. */
    static <T extends AppCompatActivity> T open(Class<T> screen, int alerts) throws Exception {
        // settle lets the launch's pending work run first. The marker wait then needs an exact
        // match, e.g. 4 markers for the four English alerts.
        T activity = Robolectric.buildActivity(screen).setup().get();
        StandIn.settle();
        GoogleMap map = map(activity);
        StandIn.waitFor(() -> map.getMarkers().size() == alerts);
        // Runs the short layout pass so the rows are laid out and row() finds them.
        layOut(activity);
        return activity;
    }

    static GoogleMap map(AppCompatActivity activity) {
        // A one-element array lets the callback hand the map out, because a lambda cannot assign a
        // local variable. Idling the main looper runs the callback before map[0] is read; without
        // it the result would be null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.data_list);
    }

    static void layOut(Activity activity) {
        // idleFor moves the main looper clock ahead 20 ms, which also runs tasks posted with a
        // short delay. Plain idle would leave those waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static View row(Activity activity, int position) {
        // Throws a NullPointerException if that position has no laid-out row.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next() {
        // Reads the application's shadow rather than one activity's, so it sees starts from any
        // screen, and it consumes the intent it returns.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void showsOneRowAndOneMarkerPerAlert() throws Exception {
        MapsActivity activity = open(MapsActivity.class, 4);
        // Four adapter items for four alerts; the first heading is the first alert's title.
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertEquals("Flood alert: River Indus at Sukkur Barrage",
                ((TextView) row(activity, 0).findViewById(R.id.tv_heading)).getText().toString());
        assertTrue(activity.map.getMarkers().stream().anyMatch(m -> m.getPosition().equals(new LatLng(31.5204, 74.3587))));
        // the first alert is ringed
        assertEquals(new LatLng(27.6795, 68.8463), activity.map.getCircles().get(0).getCenter());
    }

    @Test
    public void rowTapExpandsItAndMovesTheCamera() throws Exception {
        MapsActivity activity = open(MapsActivity.class, 4);
        // Tapping row 1 must centre the camera on that alert's coordinates at zoom 12, and expand
        // the row to show its description and chip.
        row(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(activity);
        assertEquals(new LatLng(31.5204, 74.3587), activity.map.getCameraPosition().target);
        assertEquals(12f, activity.map.getCameraPosition().zoom, 0f);
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.tv_desc).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.chip_more).getVisibility());

        // a second tap collapses it and zooms back out around where the camera is
        row(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(activity);
        // 4.5 is the zoom after collapsing, unlike the 12 used for an expanded row.
        assertEquals(4.5f, activity.map.getCameraPosition().zoom, 0f);
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.chip_more).getVisibility());
    }

    @Test
    public void aCoordinateOfZeroLeavesTheCamera() throws Exception {
        // The only alert has latitude 0. The tap must leave the camera target as it was at zoom 4
        // and show a toast, yet still expand the row with its chip.
        StandIn.put("public/api/AlertManagement/getAllAlerts_english.json", "{\"data\":[{\"title\":\"Offshore\",\"latitude\":0,"
                + "\"longitude\":66.5,\"icon_1\":\"https://www.relief-portal.example/media/alerts/marker_wind.png\","
                + "\"icon_2\":\"https://www.relief-portal.example/media/alerts/icon_wind.png\"}]}");
        MapsActivity activity = open(MapsActivity.class, 1);
        LatLng before = activity.map.getCameraPosition().target;
        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(activity);
        assertEquals(before, activity.map.getCameraPosition().target);
        assertEquals(4f, activity.map.getCameraPosition().zoom, 0f);
        assertTrue(ShadowToast.showedToast(""));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.chip_more).getVisibility());
    }

    @Test
    public void chipOpensTheDetailsOfThatAlert() throws Exception {
        MapsActivity activity = open(MapsActivity.class, 4);
        row(activity, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(activity);
        // Discards any intent already recorded, so the one read after the chip click is the chip's
        // own.
        next();
        row(activity, 2).findViewById(R.id.chip_more).performClick();
        Intent details = next();
        assertEquals(AlertDetails.class.getName(), details.getComponent().getClassName());
        // The intent carries the tapped alert, row 2, as the serializable "item" extra, and the
        // string "alerts" under the key "alerts".
        assertEquals("Heatwave advisory for Jacobabad and Larkana", ((Alert) details.getSerializableExtra("item")).getTitle());
        assertEquals("alerts", details.getStringExtra("alerts"));
    }

    @Test
    public void everyLanguageScreenListsAndPinsItsOwnAlerts() throws Exception {
        // Each row gives a screen class, its alert count, the heading of its first row and the
        // point the second row's tap moves the camera to.
        Object[][] screens = {
                {MapsActivity.class, 4, "Flood alert: River Indus at Sukkur Barrage", new LatLng(31.5204, 74.3587)},
                {UrduMapsActivity.class, 3, "کراچی میں شدید بارش کی وارننگ", new LatLng(27.6795, 68.8463)},
                {PashtoMapsActivity.class, 3, "په پېښور کې د سیلاب خبرتیا", new LatLng(34.7717, 72.3600)},
                {SindhiMapsActivity.class, 3, "سکر ۾ سنڌو درياهه ۾ وڏي ٻوڏ", new LatLng(24.8607, 67.0011)},
                {PunjabiMapsActivity.class, 3, "لہور وچ تیز مینہ دی وارننگ", new LatLng(30.1575, 71.5249)},
                {BalochiMapsActivity.class, 3, "گوادر ءَ تیز گوات ءُ گوارِشت", new LatLng(26.0023, 63.0440)}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            AppCompatActivity activity = open((Class<AppCompatActivity>) screen[0], (Integer) screen[1]);
            // The screen's name is the assert message, so a failure tells which language broke.
            assertEquals(screen[0].toString(), screen[1], list(activity).getAdapter().getItemCount());
            assertEquals(screen[2], ((TextView) row(activity, 0).findViewById(R.id.tv_heading)).getText().toString());
            // the second row's tap moves that screen's map to its alert
            row(activity, 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // map(activity) is used instead of a field, since the variants hold their maps in
            // differently named fields (map on MapsActivity, googleMap on PashtoMapsActivity).
            assertEquals(screen[0].toString(), screen[3], map(activity).getCameraPosition().target);
        }
    }

    @Test
    public void theFirstAlertsMarkerBlinks() throws Exception {
        PashtoMapsActivity activity = open(PashtoMapsActivity.class, 3);
        // The first Pashto alert's marker is missing after 300 ms and back after 300 ms more, so
        // it is toggled on a timer. idleFor moves the clock on to run each toggle.
        LatLng first = new LatLng(34.0151, 71.5249);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(activity.googleMap.getMarkers().stream().anyMatch(m -> m.getPosition().equals(first)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.googleMap.getMarkers().stream().anyMatch(m -> m.getPosition().equals(first)));
    }

    @Test
    public void aLanguageRadioSavesTheChoiceAndOpensThatScreen() throws Exception {
        MapsActivity activity = open(MapsActivity.class, 4);
        // The language icon must show the langugaelayout panel. radia_id3 must then open the
        // Pashto screen and save "Pashto" under "language".
        activity.findViewById(R.id.language).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.langugaelayout).getVisibility());
        activity.findViewById(R.id.radia_id3).performClick();
        assertEquals(PashtoMapsActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("Pashto", app.getSharedPreferences("User", Context.MODE_PRIVATE).getString("language", null));
    }

    @Test
    public void theSindhiRadioOpensSindhiFromPunjabiAndBalochi() throws Exception {
        for (Class<? extends AppCompatActivity> screen : java.util.List.of(PunjabiMapsActivity.class, BalochiMapsActivity.class)) {
            AppCompatActivity activity = open(screen, 3);
            // Clears the starts from the previous iteration, so the next read returns the radio's
            // own start.
            next();
            activity.findViewById(R.id.language).performClick();
            activity.findViewById(R.id.radia_id4).performClick();
            assertEquals(screen.toString(), SindhiMapsActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void archiveIconOpensTheArchiveOfThatLanguage() throws Exception {
        SindhiMapsActivity activity = open(SindhiMapsActivity.class, 3);
        // The archieve icon on the Sindhi screen must open the Sindhi archive, not the English
        // one.
        activity.findViewById(R.id.archieve).performClick();
        assertEquals(ArchieveSindhiMapsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aBrokenReplyOpensNoResult() throws Exception {
        // Three broken replies: an alert reply without data, a non-JSON get_url reply, and a
        // get_url reply whose data is empty. Each must lead to NoResultActivity.
        String[][] replies = {{"public/api/AlertManagement/getAllAlerts_english.json", "{\"message\":\"Server error\"}"},
                {"public/api/get_url.json", "<html><body>Service unavailable</body></html>"}, {"public/api/get_url.json", "{\"data\":[]}"}};
        for (String[] reply : replies) {
            StandIn.put(reply[0], reply[1]);
            Robolectric.buildActivity(MapsActivity.class).setup();
            StandIn.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            // The reply body is the assert message, so a failure names the case that broke.
            assertEquals(reply[1], NoResultActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void offlineAMapTypeOnlyClosesThePanel() {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends AppCompatActivity> screen : java.util.List.of(BalochiMapsActivity.class, PunjabiMapsActivity.class, UrduMapsActivity.class)) {
            AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.maplayer).performClick();
            activity.findViewById(R.id.terrainImage).performClick();
            assertEquals(screen.getName(), View.INVISIBLE, activity.findViewById(R.id.layoutmap).getVisibility());
        }
    }
}
