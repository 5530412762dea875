/*
 * Keeps a daily chain of one-shot boost alarms. scheduleBoost sets an exact-time RTC wakeup alarm
 * at hour:minute, a given number of days ahead. Each firing passes the work to BoostAlarmService
 * and then calls scheduleBoost again for the next day at the same time. cancelBoost breaks the
 * chain.
 */
package app.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.service.BoostAlarmService;

import java.util.Calendar;

public class BoostAlarmReceiver extends BroadcastReceiver {

    /**
     * The alarm's intent carries the hour and minute too, so a restarted process keeps the chosen
     * time; these serve an intent without them.
     */
    private static int minute;
    private static int hour;

    /**
     * The day offset is added after the clock time is set. For example, calling at 20:00 with
     * day=1, hour=9, min=30 targets tomorrow at 09:30. With day=0 and a time already past, the
     * alarm is set in the past, and AlarmManager delivers it right away.
     */
    public static void scheduleBoost(Context context, int day, int hour, int min) {
        BoostAlarmReceiver.hour = hour;
        BoostAlarmReceiver.minute = min;
        try {
            // Cancelling first leaves only one pending boost alarm. Extras do not count when
            // intents are matched, so the hour and minute extras do not stop the cancel from
            // matching.
            cancelBoost(context);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, BoostAlarmReceiver.class).putExtra("hour", hour).putExtra("minute", min);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(System.currentTimeMillis());
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, min);
            time.set(Calendar.SECOND, 0);
            time.add(Calendar.DATE, day);

            alarmManager.set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
        }
        catch (Exception e) {
            // Failures are only printed, so the alarm may simply not be set.
            e.printStackTrace();
        }
    }

    public static void cancelBoost(Context context) {
        try {
            Intent intent = new Intent(context, BoostAlarmReceiver.class);
            PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (isInitialStickyBroadcast()) return;
            Intent i = new Intent(context, BoostAlarmService.class);
            i.setAction(intent.getAction());
            BoostAlarmService.enqueue(context, i);
            // Hour and minute come from the alarm's own extras, so the chain keeps the same time
            // each day.
            scheduleBoost(context, 1, intent.getIntExtra("hour", hour), intent.getIntExtra("minute", minute));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

}
