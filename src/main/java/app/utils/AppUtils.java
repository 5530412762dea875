/*
 * Static helpers that screens call for network checks, opening the store, Wi-Fi settings and the
 * tool screens, setting up the rate dialog, sharing text and small conversions. The tool launchers
 * set the singleton action runner's action and finish callback, then start it. When the action
 * ends, the callback opens the matching result screen and closes the runner's activity.
 * openCheckIp reads the fast-server preference to decide which of two VPN controllers supplies the
 * IP it passes on. Several launchers catch and print exceptions, so a failed launch leaves the
 * caller running.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import app.activity.CheckMyIpActivity;
import app.activity.WifiBoosterResultActivity;
import app.activity.WifiProtectorActivity;

import valvinex.vpn.core.model.VpnServerInfo;

import com.admatrix.channel.admob.AdMobNativeOptions;
import com.admatrix.nativead.MatrixNativeAd;

import java.util.Locale;
import java.util.Random;

import net.valvinex.support.ui.rate.R;

import unnamed.ActionRunner;
import unnamed.AdViewConfig;
import unnamed.AdViewListener;
import unnamed.FastVpnController;
import unnamed.RateDialog;
import unnamed.RateViewListener;
import unnamed.RemoteConfig;
import unnamed.ServerInfo;
import unnamed.VpnManager;

public class AppUtils {

    /**
     * Returns null for a null context or a missing connectivity service. The active network itself
     * may also be null when there is none.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) return null;

        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return null;
        }

        return connectivity.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        // false when there is no active network or it is not yet connected.
        return (networkInfo != null && networkInfo.isConnected());
    }

    public static void openMarket(Context context, String packageName) {
        // A null or empty package name does nothing.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isInstalledPackage("com.android.vending", context)) {
            intent.setClassName(
                    "com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
            );
            intent.setData(Uri.parse("market://details?id=" + packageName));
        } else if (isInstalledPackage("com.google.market", context)) {
            intent.setClassName(
                    "com.google.market", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
            );
            intent.setData(Uri.parse("market://details?id=" + packageName));
        } else {
            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + packageName));
        }
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            // The fallback builds a fresh intent, so the explicit class name set above is dropped
            // and any handler for the web URL can open it. This second start is not guarded, so a
            // failure here reaches the caller.
            intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);

            ex.printStackTrace();
        }
    }

    /**
     * The flag widens the lookup to packages removed but with data kept. A name the package
     * manager does not know returns false instead of throwing.
     */
    public static boolean isInstalledPackage(String packageName, Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException nex) {
            return false;
        }
    }

    public static void openWifiSettings(Context context) {
        try {
            Intent openSettingsWifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // Any failure to open settings is printed and swallowed.
            context.startActivity(openSettingsWifi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float getDensity(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixels per dp, for example 2.0 on a 320 dpi screen, so 16 dp becomes 32 px.
        return displayMetrics.density;
    }

    public static void openWifiBoostAction(Context context, int action) {
        // Returns without starting anything when the context has no application context.
        if (context.getApplicationContext() == null) return;
        try {
            ActionRunner.getInstance()
                    .setAction(action)
                    .setEnabled(true)
                    .setOnFinishListener((activity, boostCompleted, actionDetails) -> {
                        // The result screen starts from the outer context before the runner's
                        // activity finishes, so the user lands on it rather than on the previous
                        // screen.
                        openResultWifi(context, action);
                        activity.finish();
                    })
                    .start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openResultWifi(Context context, int action) {
        // Only the protector and booster actions have a result screen. Any other action finishes
        // without opening one.
        switch (action) {
            case ActionRunner.ACTION_PROTECTOR:
                context.startActivity(new Intent(context, WifiProtectorActivity.class));
                break;
            case ActionRunner.ACTION_BOOSTER:
                context.startActivity(new Intent(context, WifiBoosterResultActivity.class));
                break;
            default:
                break;
        }
    }

    public static void openSpeedTest(Context context) {
        if (context.getApplicationContext() == null) return;
        RemoteConfig remoteConfig = RemoteConfig.getInstance();

        // The remote config values win. The literal is used only when the key is absent.
        AdMobNativeOptions adMobNativeOptions = new AdMobNativeOptions.Builder()
                .setAdUnitId(remoteConfig.getString("nt_speed_test", "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzQ4MTgwNDA4OTg="))
                .setEnabled(remoteConfig.getBoolean("nt_speed_test_live"))
                .setDeviceList(AdUtil.getTestDeviceList())
                .build();

        // The ad priority also comes from remote config.
        int speedAdPriority = remoteConfig.getInt("p_nt_speed_test");

        // Passed to the ad config unbuilt, along with the placement name "speed_test".
        MatrixNativeAd.Builder nativeAdBuilder = new MatrixNativeAd.Builder(context)
                .setAdMobOptions(adMobNativeOptions)
                .setAdPlacementName("speed_test")
                .setAdPriority(speedAdPriority);

        try {
            // The result screen is the same one used for the booster action. The "speed_test" extra
            // is what tells the two cases apart.
            ActionRunner.getInstance()
                    .setAction(ActionRunner.ACTION_SPEED_TEST)
                    .setEnabled(true)
                    .setAdConfig(new AdViewConfig()
                            .setAdViewListener(new AdViewListener(context))
                            .setNativeAdBuilder(nativeAdBuilder))
                    .setOnFinishListener((activity, boostCompleted, actionDetails) -> {
                        // Started from the runner's activity, which then finishes, so it replaces
                        // that activity on the back stack.
                        Intent openNextScr = new Intent(activity, WifiBoosterResultActivity.class);
                        openNextScr.putExtra("speed_test", true);
                        activity.startActivity(openNextScr);
                        activity.finish();
                    })
                    .start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openCheckIp(Context context) {
        // The click is logged before any state is read.
        AppLogEvent.getInstance().log("click_check_ip_screen");
        Intent intent = new Intent(context, CheckMyIpActivity.class);

        // Both current servers are fetched, but the fast-server preference picks which one is
        // used. The "ip" extra is added only when the chosen controller reports connected and its
        // server is non-null. Otherwise the screen opens without it, for example when the fast
        // server is chosen but not connected, even if the other controller is connected.
        VpnServerInfo info = VpnManager.getInstance().getCurrentServer();
        ServerInfo fastServer = FastVpnController.getInstance(context).getCurrentServer();
        if (AppPreference.get(context).getFastServer()) {
            if (FastVpnController.getInstance(context).isConnected() && fastServer != null) {
                intent.putExtra("ip", fastServer.getIp());
            }
        } else {
            if (VpnManager.isConnected() && info != null) {
                intent.putExtra("ip", info.getIp());
            }
        }

        context.startActivity(intent);
    }

    public static void setDialogCustom(Activity context, RateDialog rateDialog, boolean isFinishApp) {
        // Html.fromHtml on the next line renders markup in the description string.
        rateDialog.getRateView().setFunction(1);
        rateDialog.getRateView().getTvDesc().setText(Html.fromHtml(context.getString(R.string.asr_rate_desc)));
        // With the dialog not cancelable and the negative button hidden, the listener below
        // decides how the dialog closes.
        rateDialog.setCancelable(false);

        rateDialog.getRateView().setHideNegativeButton(true);

        rateDialog.getRateView().setRateViewListener(new RateViewListener() {
            @Override
            public void onPositiveClick() {
                // Dismisses the dialog, then records the rating so isRated returns true from now
                // on, then logs the click.
                super.onPositiveClick();
                rateDialog.dismiss();
                AppPreference.get(context).rateApp();
                AppLogEvent.getInstance().log("CLICK_RATE_APP_DIALOG");
            }

            @Override
            public void onNegativeClick() {
                super.onNegativeClick();
                // With isFinishApp the host activity is finished instead of only dismissing the
                // dialog.
                if (isFinishApp) {
                    context.finish();
                } else {
                    rateDialog.dismiss();
                }
            }
        });
    }

    public static int randomRange(int startInclusive, int endExclusive) {
        Random random = new Random();
        // For example randomRange(3, 7) calls nextInt(4), which gives 0 to 3, and adding 3 gives 3
        // to 6. endExclusive must exceed startInclusive, because nextInt throws
        // IllegalArgumentException for a bound of 0 or less. A new Random is created on each call.
        return random.nextInt(endExclusive - startInclusive) + startInclusive;
    }


    /*
    Start share with social
    * */
    public static void shareToInstagram(Context context, String content) {
        // Each share wrapper passes a target package and its own localized failure message to
        // share().
        share(context, "com.instagram.android", content,
                context.getString(com.sharkvpn.unlimitedvpn.ipchanger.R.string.share_insta_fail));
    }

    public static void shareToFacebook(Context context, String content) {
        share(context, "com.facebook.katana", content,
                context.getString(com.sharkvpn.unlimitedvpn.ipchanger.R.string.share_facebook_fail));
    }

    public static void shareToTwitter(Context context, String content) {
        share(context, "com.twitter.android", content,
                context.getString(com.sharkvpn.unlimitedvpn.ipchanger.R.string.share_twitter_fail));
    }

    public static void shareToWeChat(Context context, String content) {
        share(context, "com.whatsapp", content,
                context.getString(com.sharkvpn.unlimitedvpn.ipchanger.R.string.share_wechat_fail));
    }

    private static void share(Context context, String packageName, String content,
                              String errorMsg) {
        try {
            // A null launch intent means the package is not installed, and only that case shows
            // the toast. A send that throws is printed, and no toast appears.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // setPackage limits the plain-text send to the target app, so no chooser is shown.
                shareIntent.setPackage(packageName);
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                context.startActivity(shareIntent);
            } else {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void shareChooser(Context context, String content) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        sendIntent.setType("text/plain");
        // Lets the user pick any app that accepts plain text. The start is not guarded, so a
        // failure reaches the caller.
        context.startActivity(
                Intent.createChooser(sendIntent,
                        context.getResources().getText(com.sharkvpn.unlimitedvpn.ipchanger.R.string.share_send_to)));
    }
    /*
    end share with social
    * */

    public static String convertCountryCodeToLocale(String countryCode) {
        // The language is left empty and the code is used as the region. Locale upper-cases it, so
        // "de" and "DE" both give the country's name in the device's default language, for example
        // "Germany" under English.
        Locale locale = new Locale("", countryCode);
        return locale.getDisplayCountry();
    }
}
