package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel. Its id "10001" is the one the push service posts to; creating it
 * again only updates its name and description.
 */
public final class NotificationChannelFactory {

    private NotificationChannelFactory() {
    }

    public static NotificationChannel createChannel() {
        NotificationChannel channel = new NotificationChannel("10001", "Alerts", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Disaster alerts and warnings");
        return channel;
    }
}
