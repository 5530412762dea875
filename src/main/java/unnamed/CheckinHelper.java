/*
 * Posts the daily check-in notification. On Android 8 and later it first registers the channel the
 * notification needs. The notification opens app.coins.CoinsActivity by class name when tapped and
 * then clears itself.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Reminds the user of the daily check-in with a notification that opens the coins screen; a null
 * title or message takes the default text.
 */
public class CheckinHelper {
  public static final String CHANNEL = "daily_checkin";
  public static final int NOTIFICATION_ID = 7001;

  public static void showCheckin(Context context, String title, String message) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Channels exist only from API 26. Creating the channel again on each call leaves an existing
    // channel in place.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.text_checkin_channel),
          NotificationManager.IMPORTANCE_DEFAULT));
    }
    Intent open = new Intent().setClassName(context, "app.coins.CoinsActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The fixed request code with FLAG_UPDATE_CURRENT reuses one pending intent. The same
    // notification id replaces any earlier reminder instead of stacking another.
    PendingIntent tap = PendingIntent.getActivity(context, NOTIFICATION_ID, open, PendingIntent.FLAG_UPDATE_CURRENT);
    manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL)
        .setSmallIcon(R.drawable.ic_coins)
        .setContentTitle(title != null ? title : context.getString(R.string.text_checkin_title))
        .setContentText(message != null ? message : context.getString(R.string.text_checkin_message))
        .setContentIntent(tap)
        .setAutoCancel(true)
        .build());
  }
}
