/*
 * Keeps a persistent foreground notification. onCreate starts listening for connectivity changes.
 * Each onStartCommand rebuilds the notification and posts it again under the same id. onDestroy
 * stops listening and removes the notification. Every tap target is a PendingIntent to
 * MainActivity carrying one boolean extra set to true.
 */
package app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import app.activity.MainActivity;
import app.receiver.HotSpotInfoReceiver;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * The notification widget: a foreground notification whose actions open the home screen on its
 * tools (location picker, wifi booster, wifi protector, check IP). While it runs, network changes
 * reach HotSpotInfoReceiver.
 */
public class NotificationWidgetService extends Service {
  public static final int NOTIFICATION_ID = 7002;
  static final String CHANNEL = "widget";
  /**
   * A single receiver instance, registered in onCreate and unregistered in onDestroy. Both calls
   * must use the same object, since unregistering one that was never registered throws.
   */
  private final HotSpotInfoReceiver hotSpotReceiver = new HotSpotInfoReceiver();

  @Override
  public void onCreate() {
    super.onCreate();
    registerReceiver(hotSpotReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.setting_notification_widget),
          NotificationManager.IMPORTANCE_LOW));
    }
    // Rebuilt on every start. startForeground with the same id replaces the shown notification, so
    // repeated starts don't stack copies.
    Notification notification = new NotificationCompat.Builder(this, CHANNEL)
        .setSmallIcon(R.drawable.notification_icon)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(getString(R.string.text_widget_message))
        .setContentIntent(open("action_vpn_server", 0))
        .addAction(0, getString(R.string.text_widget_location), open("action_vpn_server", 1))
        .addAction(0, getString(R.string.menu_wifi_booster), open("action_wifi_booster", 2))
        .addAction(0, getString(R.string.wifi_protectpr_title), open("action_wifi_protection", 3))
        .addAction(0, getString(R.string.text_menu_check_ip), open("action_check_ip", 4))
        .setOngoing(true)
        .build();
    startForeground(NOTIFICATION_ID, notification);
    // STICKY: after a kill the system restarts the service, possibly with a null intent, which
    // this method never reads.
    return START_STICKY;
  }

  private PendingIntent open(String action, int requestCode) {
    // SINGLE_TOP hands the intent to a MainActivity already on top instead of opening another
    // copy.
    Intent intent = new Intent(this, MainActivity.class).putExtra(action, true)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(hotSpotReceiver);
    // Passing true also removes the notification.
    stopForeground(true);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
