/*
 * Posts promotional notifications when the device connects to Wi-Fi or mobile data. Once the
 * policy is agreed, a connectivity-change broadcast can post at most three notifications per day
 * number. AppPreference holds a counter and the last day notifications were shown. Each
 * notification uses a random index into parallel string arrays, and that index's key in titleKeys
 * picks the activity and extras that a tap opens. onReceive stores the context in a field, which
 * cancelNotification then uses.
 */
package app.receiver;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import app.activity.CheckMyIpActivity;
import app.activity.MainActivity;
import app.activity.WifiProtectorActivity;
import app.utils.AppLogEvent;
import app.utils.AppPreference;
import app.utils.AppUtils;
import app.utils.TimeUtils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import androidx.core.app.NotificationCompat;
import unnamed.VpnManager;

public class HotSpotInfoReceiver extends BroadcastReceiver {
    private Context context;
    private final String tag = HotSpotInfoReceiver.class.getName();


    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast()) {
            return;
        }
        this.context = context;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (!AppPreference.get(context).isPolicyAgreed()) {
            return;
        }
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            try {
                // A missing extra leaves this null, and the NullPointerException it causes below
                // is caught and only printed.
                NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
                int dayOfMonth = TimeUtils.getDayOfMonth();
                boolean shouldNotification = dayOfMonth != AppPreference.get(context).getLastDayShowNoti();
                int countShow = AppPreference.get(context).getShowNotification();
                // The counter allows shows at 0, 1 and 2. For example, on counts 0 and 1 the show
                // raises it to 1 and 2. On count 2 the third show stores today's day and resets
                // the count to 0, so shouldNotification stays false for the rest of that day
                // number.
                boolean canShowNotification = (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                        && networkInfo.isConnected() && countShow <= 2 && shouldNotification;
                if (canShowNotification) {
                    onConnectivityChange(context, networkInfo.getType());
                    AppPreference.get(context).setShowNotification(countShow + 1);
                    if (countShow == 2) {
                        AppPreference.get(context).setLastDayShowNoti(dayOfMonth);
                        AppPreference.get(context).setShowNotification(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onConnectivityChange(Context context, int type) {
        Log.i(tag, "onConnectivityChange");
        showRandomNotification(context);
    }

    /**
     * The same index is read from all three resource arrays and titleKeys, so they must stay in
     * the same order. The random index must fall within every array, and titleKeys has four
     * entries.
     */
    private void showRandomNotification(Context context) {
        String[] titleKeys = new String[]{
                "change_ip",
                "display_ip",
                "wifi_booster",
                "protect_wifi"
        };
        String[] titles = context.getResources().getStringArray(R.array.notification_titles);
        String[] actions = context.getResources().getStringArray(R.array.notification_actions);
        String[] messages = context.getResources().getStringArray(R.array.notification_messages);
        int index = AppUtils.randomRange(0, titles.length);
        buildNotification(context, titles[index], messages[index], actions[index], titleKeys[index]);
        Log.i(tag, "checkShowNotification: show notification !");
    }

    private void buildNotification(Context context, String contentTitle, String contentText, String
            btnText, String titleKey) {
        Intent notificationIntent = null;
        // An unknown key falls to the default: MainActivity with auto_connect.
        switch (titleKey) {
            case "change_ip":
                AppLogEvent.getInstance().log("CLICK_NOTI_VPN");
                notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.putExtra("auto_connect", true);
                break;
            case "display_ip":
                AppLogEvent.getInstance().log("CLICK_NOTI_CHECK_IP");
                // When the VPN is connected, the current server's IP is passed as the "ip" extra;
                // otherwise CheckMyIpActivity opens without it.
                if (VpnManager.isConnected()) {
                    notificationIntent = new Intent(context, CheckMyIpActivity.class)
                            .putExtra("ip", VpnManager.getInstance().getCurrentServer().getIp());
                } else {
                    notificationIntent = new Intent(context, CheckMyIpActivity.class);
                }
                break;
            case "wifi_booster":
                AppLogEvent.getInstance().log("CLICK_NOTI_WIFI_BOOSTER");
                notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.putExtra("auto_boost", true);
                break;
            case "protect_wifi":
                AppLogEvent.getInstance().log("CLICK_NOTI_WIFI_PROTECTOR");
                notificationIntent = new Intent(context, WifiProtectorActivity.class);
                break;
            default:
                notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.putExtra("auto_connect", true);
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A request code taken from the current time makes each PendingIntent distinct, so a new
        // notification's extras do not replace those of an earlier one. The int cast truncates and
        // may give a negative value.
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = "channel";
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_app);
        contentView.setTextViewText(R.id.notification_title, contentTitle);
        contentView.setTextViewText(R.id.notification_message, contentText);
        contentView.setTextViewText(R.id.btn_open, btnText);
        // This relies on the context field set in onReceive. The fixed id 12344 is also used for
        // notify below, so at most one of these notifications is visible at a time.
        cancelNotification();
        NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The earlier notification is already cancelled at this point, so a null manager leaves
        // nothing shown.
        if (notificationManager == null) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContent(contentView)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // The builder's channel id must match "channel" here. Creating a channel that already
        // exists does not change its importance, so calling this on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createChannel());
        }


        notificationManager.notify(12344, builder.build());
    }

    private void cancelNotification() {
        try {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(12344);
        } catch (Exception ignored) {
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel createChannel() {
        NotificationChannel channel = new NotificationChannel("channel",
                "channel", NotificationManager.IMPORTANCE_HIGH);
        return channel;
    }

}
