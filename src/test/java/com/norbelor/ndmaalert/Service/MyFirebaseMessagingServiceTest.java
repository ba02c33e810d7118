/*
 * Pushes a data message of each type through the messaging service and follows the notification it
 * posts to the screen a tap would open. pushAndTap builds a message with a title, a body and,
 * unless the type is null, a type. It hands the message to onMessageReceived, then reads back
 * notification id 0 with its channel, texts and content intent.
 */
package com.norbelor.ndmaalert.Service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.norbelor.ndmaalert.Main.EarthquakeActivity;
import com.norbelor.ndmaalert.Main.GlobalwatchActivity;
import com.norbelor.ndmaalert.Main.GuideLineActivity;
import com.norbelor.ndmaalert.Main.MapsActivity;
import com.norbelor.ndmaalert.Main.NearbyShalterMapsActivity;
import com.norbelor.ndmaalert.Main.ProjectionActivity;
import com.norbelor.ndmaalert.Main.PublicServicveMessagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** The intent that a tap on the notification of a pushed message of that type sends. */
    private static Intent pushAndTap(String type) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        RemoteMessage.Builder message = new RemoteMessage.Builder("push@fcm.googleapis.com")
                .addData("title", "Title " + type).addData("body", "Body " + type);
        // A null type leaves the key out altogether, and the title then reads Title null.
        service.onMessageReceived((type == null ? message : message.addData("type", type)).build());
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        // Every push must post under id 0: a later push replaces the earlier one, so the title
        // check sees the current message.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("10001", notification.getChannelId());
        assertEquals("Title " + type, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body " + type, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // This is the intent saved in the notification's PendingIntent, which a tap would send.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachTypeOpensItsScreen() {
        Object[][] table = {{"Alert", MapsActivity.class}, {"ProjectionImpact", ProjectionActivity.class},
                {"PSM", PublicServicveMessagesActivity.class}, {"EQAlert", EarthquakeActivity.class},
                {"rw", GlobalwatchActivity.class}, {"shelters", NearbyShalterMapsActivity.class},
                {"anything else", GuideLineActivity.class}, {null, GuideLineActivity.class}};
        for (Object[] row : table) {
            // The type serves as the assertion's failure message, shown as null for the last row.
            assertEquals(String.valueOf(row[0]), ((Class<?>) row[1]).getName(), pushAndTap((String) row[0]).getComponent().getClassName());
        }
        // Update is checked apart because it opens the store page by a market URI rather than a
        // screen class.
        Intent update = pushAndTap("Update");
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("market://details?id=com.norbelor.ndmaalert", update.getDataString());
    }
}
