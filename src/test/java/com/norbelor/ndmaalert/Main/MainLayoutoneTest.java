/*
 * Robolectric tests for the home screen, MainLayoutone. Each test starts StandIn, seeds the "User"
 * preferences and builds the activity through its full lifecycle. It then checks either the
 * intents recorded by the activity's shadow or the dialogs Robolectric has shown. The
 * version-check tests set the reply for the app_version path with StandIn.put before launching.
 * Because that reply is not handled by the time launch returns, they poll with StandIn.waitFor
 * until the update dialog or a NoResultActivity start appears.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainLayoutoneTest {
    /**
     * Application context, used to reach the same "User" preferences the activity reads.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        app = ApplicationProvider.getApplicationContext();
        // the location question was answered before: only the version dialog can appear
        app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("Locationpermission", "no").commit();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    private MainLayoutone launch() {
        // setup() drives create, start, resume and visible, so the views are attached and isShown
        // can be true as soon as this returns.
        return Robolectric.buildActivity(MainLayoutone.class).setup().get();
    }

    /**
     * Scans every dialog shown so far and returns the first AlertDialog titled exactly "Update
     * Available", or null if none has appeared. The title check skips other dialogs, such as the
     * location question.
     */
    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "Update Available".contentEquals(shadowOf((AlertDialog) dialog).getTitle())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void startsAtTheHomeScreenWithItsTiles() {
        MainLayoutone activity = launch();
        // isShown is true only if the tile and all its ancestors are visible, so this checks that
        // all eight tiles, share included, are really on screen.
        for (View tile : new View[] {activity.binding.alert, activity.binding.projection, activity.binding.earthquakealert,
                activity.binding.globalwatch, activity.binding.ngo, activity.binding.contact, activity.binding.relief,
                activity.binding.share}) {
            assertTrue(tile.isShown());
        }
        assertEquals("Alerts", activity.binding.ialert.getText().toString());
        // Four options, the same count as the option rows tapped in eachOptionOpensItsScreen.
        assertEquals(4, activity.options.size());
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainLayoutone activity = launch();
        // tiles and screens are parallel arrays: tapping tiles[i] must start screens[i]. share is
        // not part of this check.
        View[] tiles = {activity.binding.alert, activity.binding.projection, activity.binding.earthquakealert,
                activity.binding.globalwatch, activity.binding.ngo, activity.binding.contact, activity.binding.relief};
        Class<?>[] screens = {MapsActivity.class, ProjectionActivity.class, EarthquakeActivity.class,
                GlobalwatchActivity.class, Ngo.class, ContactActivity.class, NearbyShalterMapsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachOptionOpensItsScreen() {
        MainLayoutone activity = launch();
        Class<?>[] screens = {GuideLineActivity.class, NidmOptions.class, ActivityPlansMenu.class, PublicServicveMessagesActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // this depends on all four option rows being on screen after setup.
            activity.binding.datarecycler.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstStartAsksForLocationAndAllowRequestsIt() {
        // Clearing the preferences drops the saved location answer, so this launch asks the
        // location question.
        app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().clear().commit();
        MainLayoutone activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the allow choice. After the main looper idles, the activity must
        // have requested permission with code 300 and stored "yes" under Locationpermission.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("yes", activity.preferences.getString("Locationpermission", null));
    }

    @Test
    public void higherServerVersionOffersTheUpdate() throws Exception {
        // A server version of 1.1 against the app's 1.0 must offer the update. Its positive button
        // must start an intent whose data is the market page for this package.
        StandIn.put("public/api/app_version.json", "{\"data\":[{\"version\":\"1.1\"}]}");
        MainLayoutone activity = launch();
        // Polls because the version reply arrives after launch has returned.
        StandIn.waitFor(() -> updateDialog() != null);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.norbelor.ndmaalert", store.getDataString());
    }

    @Test
    public void versionsAreComparedPartByPart() throws Exception {
        // 1.0.1 has three parts and is no plain decimal number, so the dialog appears only if the
        // versions are compared part by part and the third part, 1, counts as higher.
        StandIn.put("public/api/app_version.json", "{\"data\":[{\"version\":\"1.0.1\"}]}");
        launch();
        // The test passes as soon as waitFor sees the dialog; it has no assert of its own.
        StandIn.waitFor(() -> updateDialog() != null);
    }

    @Test
    public void equalServerVersionOffersNothing() throws Exception {
        launch();
        // the stand-in's app_version.json holds this app's own version, 1.0
        StandIn.settle();
        assertNull(updateDialog());
    }

    @Test
    public void nonObjectBodyOpensNoResult() throws Exception {
        // A top-level JSON array where an object is expected must lead to NoResultActivity, and
        // must not show the update dialog even though 9.0 is higher.
        StandIn.put("public/api/app_version.json", "[{\"version\":\"9.0\"}]");
        launch();
        Application application = ApplicationProvider.getApplicationContext();
        // peekNextStartedActivity only looks, so getNextStartedActivity below still returns that
        // same intent.
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(NoResultActivity.class.getName(), next.getComponent().getClassName());
        assertNull(updateDialog());
    }
}
