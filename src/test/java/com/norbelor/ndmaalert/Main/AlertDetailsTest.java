/*
 * Each test opens AlertDetails through an intent that carries a Gson-built Alert as "item" and a
 * source name as "alerts". It then checks the text views, the map marker, which media view sits
 * right after the chip row, the audio player's late arrival, cleanup on destroy, the priority chip
 * and where back leads. Started screens are read from the application's queue of started intents.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;
import com.norbelor.ndmaalert.model.Alert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The alert details screen: the alert's fields and map pin, the viewer its media extension picks,
 * the priority chip and the screen that back returns to.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDetailsTest {
    /**
     * Common prefix of every media URL, so only the file name and extension differ between cases.
     */
    private static final String MEDIA = "https://www.relief-portal.example/media/alerts/";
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

    /**
     * Builds the alert from JSON so Gson fills Alert's fields by name. An empty imageUrl means no
     * media, and a null audio leaves the audio key out entirely rather than sending an empty
     * value.
     */
    private static Alert alert(String priority, String imageUrl, String audio) {
        return new Gson().fromJson("{\"title\":\"Flood alert: River Indus at Sukkur Barrage\",\"name\":\"Flood\","
                + "\"priority\":\"" + priority + "\",\"impact\":\"Katcha areas may be inundated.\",\"action\":\"Move to safer places.\","
                + "\"dew_ref\":\"DEW-2025-071\",\"created\":\"2025-08-24 09:00\",\"updated\":\"2025-08-25 14:30\","
                + "\"latitude\":27.6795,\"longitude\":68.8463,\"icon_1\":\"" + MEDIA + "marker_flood.png\","
                + "\"imageUrl\":\"" + imageUrl + "\"" + (audio != null ? ",\"audio\":\"" + audio + "\"" : "") + "}", Alert.class);
    }

    /**
     * open returns the created activity; screen returns its controller so a test can drive pause,
     * stop and destroy.
     */
    private AlertDetails open(Alert alert, String source) {
        return screen(alert, source).get();
    }

    private ActivityController<AlertDetails> screen(Alert alert, String source) {
        Intent intent = new Intent(app, AlertDetails.class).putExtra("item", alert).putExtra("alerts", source);
        return Robolectric.buildActivity(AlertDetails.class, intent).setup();
    }

    /**
     * Each call takes one recorded start off the queue, so two calls in a row see two different
     * starts, and null comes back when none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The view placed right below the chip row, where the media goes. */
    private static Object belowChips(AlertDetails activity) {
        LinearLayout main = activity.findViewById(R.id.mainLayout);
        // The slot is found by position, not by id, so the test checks that the media view was
        // inserted right after the chips; if the chip row were the last child, this would return
        // null.
        return main.getChildAt(main.indexOfChild(activity.findViewById(R.id.chiplayout)) + 1);
    }

    @Test
    public void showsTheAlertAndPinsItOnTheMap() throws Exception {
        AlertDetails activity = open(alert("3", "", null), "alerts");
        assertEquals("Flood alert: River Indus at Sukkur Barrage", ((TextView) activity.findViewById(R.id.tv_alert_title)).getText().toString());
        assertEquals("Flood", ((TextView) activity.findViewById(R.id.tv_category)).getText().toString());
        assertEquals("Katcha areas may be inundated.", ((TextView) activity.findViewById(R.id.tv_impact)).getText().toString());
        assertEquals("Move to safer places.", ((TextView) activity.findViewById(R.id.tv_action)).getText().toString());
        assertEquals("DEW-2025-071", ((TextView) activity.findViewById(R.id.tv_earlydew)).getText().toString());
        // The updated chip shows the updated time, not the created one.
        assertEquals("2025-08-25 14:30", ((Chip) activity.findViewById(R.id.tv_updated)).getText().toString());
        GoogleMap map = MapsActivityTest.map(activity);
        // The marker is added once the map is ready, so the test waits for it instead of checking
        // at once.
        StandIn.waitFor(() -> map.getMarkers().size() == 1);
        assertEquals(new LatLng(27.6795, 68.8463), map.getMarkers().get(0).getPosition());
        // The zoom must be exactly 8, with no tolerance.
        assertEquals(8f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void theMediaExtensionPicksTheViewer() throws Exception {
        // Both .png and .jpg go to the image view, and a click passes the same URL on as the "url"
        // extra.
        for (String image : new String[] {MEDIA + "sukkur_flood.png", MEDIA + "sukkur_flood.jpg"}) {
            AlertDetails activity = open(alert("3", image, null), "alerts");
            assertEquals(activity.imageView, belowChips(activity));
            activity.imageView.performClick();
            Intent full = next();
            assertEquals(AlertImageActivity.class.getName(), full.getComponent().getClassName());
            assertEquals(image, full.getStringExtra("url"));
        }

        String gif = MEDIA + "heatwave.gif";
        AlertDetails activity = open(alert("1", gif, null), "alerts");
        assertEquals(activity.gifView, belowChips(activity));
        // The GIF loads asynchronously; the shadow's last loaded URL shows when it is in.
        StandIn.waitFor(() -> gif.equals(shadowOf(activity.gifView).getLastLoadedUrl()));
        // A lone ACTION_UP at (10, 10), not performClick, is what the test expects to open the
        // full-screen GIF.
        activity.gifView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent full = next();
        assertEquals(AlertGifActivity.class.getName(), full.getComponent().getClassName());
        // The GIF screen is built from the captured intent to check that the URL reaches it
        // unchanged.
        AlertGifActivity gifScreen = Robolectric.buildActivity(AlertGifActivity.class, full).setup().get();
        assertEquals(gif, shadowOf(gifScreen.gifView).getLastLoadedUrl());

        String video = MEDIA + "chitral_avalanche.mp4";
        AlertDetails videoScreen = open(alert("2", video, null), "alerts");
        assertEquals(videoScreen.videoView, belowChips(videoScreen));
        StandIn.waitFor(() -> video.equals(shadowOf(videoScreen.videoView).getVideoURIString()));

        // An extension with no viewer of its own, here .pdf, leaves the zoom layout in the media
        // slot.
        AlertDetails other = open(alert("2", MEDIA + "bulletin.pdf", null), "alerts");
        assertEquals(other.findViewById(R.id.zoomLayout), belowChips(other));
    }

    @Test
    public void withoutMediaTheAudioPlayerComesBelowTheChips() throws Exception {
        String audio = MEDIA + "chitral_warning.wav";
        ActivityController<AlertDetails> screen = screen(alert("2", "", audio), "alerts");
        AlertDetails activity = screen.get();
        // Right after setup no player exists yet; it appears below the chips once two seconds of
        // main-looper time have run.
        assertNull(activity.audioPlayer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.audioPlayer, belowChips(activity));
        assertEquals(audio, activity.audioPlayer.getExoPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // a track that ended leaves its player stopped; play starts it again
        activity.audioPlayer.getExoPlayer().stop();
        activity.findViewById(R.id.imgPlay).performClick();
        // Any state but STATE_IDLE passes, so buffering counts as restarted.
        assertNotEquals(Player.STATE_IDLE, activity.audioPlayer.getExoPlayer().getPlaybackState());
        // leaving the screen releases its player, whose threads would play on into the next test
        screen.pause().stop().destroy();
    }

    @Test
    public void leavingAScreenWithoutAudioStopsItsAudioThread() throws Exception {
        AlertDetails activity = screen(alert("3", "", null), "alerts").pause().stop().destroy().get();
        // join waits at most five seconds and returns either way, so isAlive decides whether the
        // thread ended; the executor must also be shut down.
        activity.audioThread.join(5000);
        assertFalse(activity.audioThread.isAlive());
        assertTrue(activity.executor.isShutdown());
    }

    @Test
    public void priorityOneIsLowTwoIsMediumAndAnyOtherHigh() {
        // "0" is neither 1 nor 2 and still shows High, which proves the default branch rather than
        // a match on "3".
        String[][] cases = {{"1", "Low"}, {"2", "Medium"}, {"3", "High"}, {"0", "High"}};
        for (String[] c : cases) {
            AlertDetails activity = open(alert(c[0], "", null), "alerts");
            assertEquals(c[1], ((Chip) activity.findViewById(R.id.tv_priority)).getText().toString());
        }
    }

    @Test
    public void backOpensTheScreenNamedByAlerts() {
        // Each source value, matched exactly as spelled, names the screen that back must open: six
        // live and six archive screens, one per language.
        Object[][] cases = {
                {"alerts", MapsActivity.class}, {"urdualerts", UrduMapsActivity.class},
                {"pashtoalerts", PashtoMapsActivity.class}, {"sindhialerts", SindhiMapsActivity.class},
                {"punjabialerts", PunjabiMapsActivity.class}, {"balochialerts", BalochiMapsActivity.class},
                {"archivedalerts", ArchieveMapsActivity.class}, {"archiveurdudalerts", ArchieveUrduMapsActivity.class},
                {"archivepashtodalerts", ArchievePashtoMapsActivity.class}, {"archivesindhidalerts", ArchieveSindhiMapsActivity.class},
                {"archivepunjabidalerts", ArchievePunjabiMapsActivity.class}, {"archivebalochidalerts", ArchievebalochiMapsActivity.class}};
        for (Object[] c : cases) {
            AlertDetails activity = open(alert("3", "", null), (String) c[0]);
            // The back button and system back are checked in turn; each next() consumes one start,
            // so the second check cannot pass on the first one's intent.
            activity.findViewById(R.id.back).performClick();
            // The source string is the failure message, naming the case that broke.
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), next().getComponent().getClassName());
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), next().getComponent().getClassName());
        }
    }
}
