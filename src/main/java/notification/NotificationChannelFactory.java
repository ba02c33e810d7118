package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel, the one the push messages are posted to.
 */
public class NotificationChannelFactory {

    public static NotificationChannel createChannel() {
        return new NotificationChannel("10001", "Alerts", NotificationManager.IMPORTANCE_HIGH);
    }
}
