/*
 * Runs a daily check-in prompt. scheduleDailyCheckin sets an inexact repeating alarm with the
 * DAILY_CHECKIN action for the next 8:00, repeating once a day. On delivery, once the policy is
 * agreed, the receiver shows the check-in through CheckinHelper if the stored day differs from
 * today's day of month, and then schedules the alarm again.
 */
package app.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.utils.AppPreference;
import app.utils.TimeUtils;

import java.util.Calendar;

import unnamed.CheckinHelper;

public class DailyCheckinReceiver extends BroadcastReceiver {
    private final String logTag = "DailyCheckinReceiver";


    public static void scheduleDailyCheckin(Context context) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Request code 0 plus the action identify this alarm, so the cancel below removes any
        // earlier copy before a new one is set.
        PendingIntent pendingIntent = createPendingIntent(context, "android.appwidget.action.DAILY_CHECKIN", 0);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(pendingIntent);
        long triggerAt = computeTriggerTime("android.appwidget.action.DAILY_CHECKIN", 8, 0);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerAt, AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    private static PendingIntent createPendingIntent(Context context, String action, int requestCode) {
        Intent intent = new Intent(context, DailyCheckinReceiver.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, requestCode, intent, 0);
    }

    /**
     * Only the hour and minute are replaced, so the current seconds are kept. For example, at
     * 10:15:42 the result is 08:00:42 today, which has passed, so it becomes tomorrow at 08:00:42.
     * The roll-over applies only to the DAILY_CHECKIN action.
     */
    private static long computeTriggerTime(final String action, int hour, int minute) {
        long time = System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        long newTime = calendar.getTimeInMillis();
        // Move to the next day if today's time has already passed
        if (time > newTime && "android.appwidget.action.DAILY_CHECKIN".equals(action)) {
            newTime += AlarmManager.INTERVAL_DAY;
        }
        return newTime;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (isInitialStickyBroadcast()) return;
        if (intent.getAction() == null) {
            return;
        }
        if (!AppPreference.get(context).isPolicyAgreed()) {
            return;
        }
        if (intent.getAction().equals("android.appwidget.action.DAILY_CHECKIN")) {
            try {
                // Only the day number (1 to 31) is compared, so a stored 5 also blocks the 5th of
                // a different month.
                boolean shouldCheckin = TimeUtils.getDayOfMonth() != AppPreference.get(context).getShowDailyCheckin();
                if (shouldCheckin) {
                    CheckinHelper.showCheckin(context, null, null);
                    // Rescheduling resets the repeating alarm to start from the next 8:00.
                    scheduleDailyCheckin(context);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



}
