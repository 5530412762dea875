/*
 * Keeps a repeating reminder that opens the app. scheduleAlarm registers an inexact repeating
 * broadcast to this receiver, and cancelAlarm removes it. Each delivery calls onReceive, which
 * stores the context and posts a notification that launches MainActivity.
 */
package app.receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.RemoteViews;

import app.activity.MainActivity;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import androidx.core.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Set by onReceive and read by showNotification, so calling showNotification before any
     * onReceive would fail on a null context.
     */
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        showNotification();
    }

    public void showNotification() {
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.notification_open_app);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "vpn")
                .setContent(notificationLayout)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentIntent(pi)
                .setAutoCancel(true);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is cancelled and then reused, so at most one of these reminders is shown at a time.
        manager.cancel(0);
        manager.notify(0, builder.build());
    }

    public static void scheduleAlarm(Context context) {
        if (context == null)
            throw new NullPointerException("Context is null...!");

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 0 and the same component intent match what cancelAlarm builds, so
        // cancelAlarm finds and removes this alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // The clock is time since boot, including sleep. The first firing is about 6 hours from
        // now and later ones about every 8 hours, and the system may shift each firing to batch it
        // with other alarms.
        manager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 6 * AlarmManager.INTERVAL_HOUR,
                8 * AlarmManager.INTERVAL_HOUR,
                pendingIntent);

    }

    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

}
