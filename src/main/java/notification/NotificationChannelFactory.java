/*
 * Builds a fresh channel object on each call; it takes effect once passed to
 * NotificationManager.createNotificationChannel, and IMPORTANCE_HIGH allows sound and heads-up
 * display.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel, id "10001", the channel the push service posts to.
 */
public final class NotificationChannelFactory {

    public static NotificationChannel createChannel() {
        return new NotificationChannel("10001", "Alerts", NotificationManager.IMPORTANCE_HIGH);
    }
}
