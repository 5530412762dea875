/*
 * Posts the boost reminder as background work. Callers queue an intent with enqueue; onHandleWork
 * runs later on a worker thread and never reads that intent's contents. It makes sure the channel
 * exists, then posts one notification that opens MainActivity with auto_boost set to true.
 */
package app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import app.activity.MainActivity;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * The daily boost reminder: a notification whose tap opens the home screen boosting the wifi.
 */
public class BoostAlarmService extends JobIntentService {
  public static final int NOTIFICATION_ID = 7003;
  /**
   * JobIntentService needs one fixed job id per service class, so every enqueue for this class
   * passes the same 1002.
   */
  static final int JOB_ID = 1002;
  static final String CHANNEL = "boost";

  public static void enqueue(Context context, Intent work) {
    enqueueWork(context, BoostAlarmService.class, JOB_ID, work);
  }

  @Override
  protected void onHandleWork(Intent intent) {
    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Channels exist only from Android O. Creating one that already exists only updates its
      // name, so doing it on every run changes nothing else.
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.menu_wifi_booster),
          NotificationManager.IMPORTANCE_DEFAULT));
    }
    // CLEAR_TOP finishes any screens above an existing MainActivity in the task, so the home
    // screen ends up on top.
    Intent boost = new Intent(this, MainActivity.class).putExtra("auto_boost", true)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Reusing NOTIFICATION_ID as the id means each reminder replaces the shown one. As the request
    // code, together with FLAG_UPDATE_CURRENT, it also updates the earlier PendingIntent rather
    // than creating another.
    manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL)
        .setSmallIcon(R.drawable.notification_icon)
        .setContentTitle(getString(R.string.menu_wifi_booster))
        .setContentText(getString(R.string.text_boost_reminder))
        .setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, boost, PendingIntent.FLAG_UPDATE_CURRENT))
        .setAutoCancel(true)
        .build());
  }
}
