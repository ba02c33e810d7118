/*
 * Turns each incoming push message into a system notification. The title, body and "type" are read
 * from the message's data map. "type" picks the screen a tap opens, or the store page for
 * "Update", and that intent is wrapped in a PendingIntent that the notification carries. The
 * notification is posted on channel "10001" with a fixed id, so a new message replaces the one
 * still shown.
 */
package com.norbelor.ndmaalert.Service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norbelor.ndmaalert.Main.EarthquakeActivity;
import com.norbelor.ndmaalert.Main.GlobalwatchActivity;
import com.norbelor.ndmaalert.Main.GuideLineActivity;
import com.norbelor.ndmaalert.Main.MapsActivity;
import com.norbelor.ndmaalert.Main.NearbyShalterMapsActivity;
import com.norbelor.ndmaalert.Main.ProjectionActivity;
import com.norbelor.ndmaalert.Main.PublicServicveMessagesActivity;
import com.norbelor.ndmaalert.R;

import notification.NotificationChannelFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        if (!message.getData().isEmpty()) {
            try {
                new JSONObject(message.getData()).getString("extra_information");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (message.getNotification() == null) {
            message.getData();
        }
        // Both values come only from the data map, never from the notification payload, so each is
        // null when the sender leaves out its key.
        String title = message.getData().get("title");
        String bodyText = message.getData().get("body");
        // "type" selects the screen opened on tap. Any value not matched below, or no "type" at
        // all, falls through to GuideLineActivity.
        String code = message.getData().getOrDefault("type", "");


        Intent intent;
        if (code.equals("Alert")) {
            intent = new Intent(this, MapsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (code.equals("ProjectionImpact")) {
            intent = new Intent(this, ProjectionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (code.equals("PSM")) {
            intent = new Intent(this, PublicServicveMessagesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (code.equals("Update")) {
            final String appPackageName = getPackageName();
            intent = new Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } else if (code.equals("EQAlert")) {
            intent = new Intent(this, EarthquakeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } else if (code.equals("rw")) {
            intent = new Intent(this, GlobalwatchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (code.equals("shelters")) {
            intent = new Intent(this, NearbyShalterMapsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent(this, GuideLineActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        PendingIntent pendingIntent;
        // Check if the device is running Android 12 (API level 31) or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there. The request code is always 0, so a later message aimed at the same
            // screen matches the existing PendingIntent, and FLAG_UPDATE_CURRENT refreshes it in
            // place.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel id set below must name the channel created further down, because on Android
        // 8 and later a notification on an unknown channel is not shown. There the channel's
        // settings also decide the sound, so setSound takes effect only on older versions.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null)
                .setSmallIcon(R.drawable.ic_ndma_notification)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bodyText))
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_logo))
                .setContentText(bodyText)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setChannelId("10001")
                .setSound(soundUri); // Set sound for the notification


        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8. Creating a channel whose id already exists leaves
        // the user's chosen settings unchanged, so repeating this on every message only matters
        // the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(NotificationChannelFactory.createChannel());
        }
        // With the same id on every call, each new message replaces the previous notification
        // instead of adding another.
        int notificationId = 0;
        mNotificationManager.notify(notificationId, notificationBuilder.build());
        Log.d("title ", "title =  " + title);
        Log.d("body ", "body =  " + bodyText);
        Log.d("title ", "code =  " + code);
    }
}
