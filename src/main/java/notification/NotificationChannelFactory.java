package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel, id "10001": the one the push service posts its alerts to.
 */
public final class NotificationChannelFactory {

    public static NotificationChannel createChannel() {
        return new NotificationChannel("10001", "Alerts", NotificationManager.IMPORTANCE_HIGH);
    }
}
