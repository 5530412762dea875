/*
 * Runs the coins screen, where the user earns points stored through AppPreference: 100 for a
 * watched interstitial, 150 for a rewarded video, 80 per share (up to three a day) and whatever
 * the daily check-in dialog grants. Ad and share callbacks update the stored totals while the
 * screen is in the background and set pending flags. onResume then shows the matching
 * RewardDialog, applies the interstitial reward, zeroes today's count when the day of month
 * changes, and redraws both counters. Check-in compares network and device dates before opening
 * the dialog. Back navigation returns to the server list or the main screen, depending on an
 * intent extra.
 */
package app.coins;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.activity.MainActivity;
import app.activity.SelectLocationActivity;
import app.utils.AdUtil;
import app.utils.AppLogEvent;
import app.utils.AppPreference;
import app.utils.AppUtils;
import app.utils.TimeUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.admatrix.channel.admob.AdMobInterstitialOptions;
import com.admatrix.interstitial.MatrixInterstitialAd;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.util.Date;

import unnamed.BaseActivity;
import unnamed.DailyCheckinDialog;
import unnamed.InterstitialListener;
import unnamed.NetworkTime;
import unnamed.RemoteConfig;
import unnamed.RewardDialog;
import unnamed.TimeMismatchDialog;

public class CoinsActivity extends BaseActivity {

    private final String logTag = "===CoinsActivity";

    @BindView(R.id.tv_current_coins)
    TextView tvCurrentCoins;
    @BindView(R.id.tv_received_coins)
    TextView tvReceivedCoins;
    @BindView(R.id.btn_loading_reward)
    TextView btnLoadingReward;
    @BindView(R.id.btn_reward)
    TextView btnReward;
    @BindView(R.id.btn_checkin)
    TextView btnCheckin;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.btn_tap_get_coins)
    TextView btnTapGetCoins;
    @BindView(R.id.btn_count)
    TextView btnCount;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;

    /**
     * Receives share results through onActivityResult; it must exist before the share dialog's
     * callback is registered on it.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    /**
     * Stays null when the interstitial placement is disabled in remote config, so every use checks
     * for null first.
     */
    private MatrixInterstitialAd interstitialAd;

    /**
     * Passed to each DailyCheckinDialog so the dialog can hand back the points it granted;
     * refreshCoins then redraws the counters.
     */
    private DailyCheckinDialog.CoinsCallback coinsUpdater;

    private RewardedVideoAd rewardedVideoAd;

    /**
     * Set by ad and share callbacks that fire while another screen is in front; onResume shows one
     * RewardDialog for each flag and then clears it.
     */
    private boolean rewardPending = false, sharePending = false;

    /**
     * Both stay empty until NetworkTime is initialized, and check-in treats an empty value as a
     * reason to skip the date comparison.
     */
    private String trueDate = "", deviceDate = "";

    private boolean fromServerList = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coins;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogEvent.getInstance().log("COINS_ACTIVITY");
        tvActionbarTitle.setText("COINS");
        // The manager is created before registerCallback uses it, and onActivityResult forwards
        // results to it.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        initRewardAd();
        loadInterstitialAd();
        updateDates();
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.i(logTag, "onSuccess: " + result);
                // Reads the day of month used by the share cap: shares are blocked while it equals
                // the stored lock day.
                int currentDate = TimeUtils.getDayOfMonth();
                int lockDay = AppPreference.get(CoinsActivity.this).getDayShowShare();
                int shareCount = AppPreference.get(CoinsActivity.this).getTimeShare();

                // Update reward point and coins today
                if (currentDate != lockDay && shareCount <= 2){
                    // Each successful share under the cap adds 80 to the total and to today's
                    // count. Starting from a count of 0, shares at counts 0, 1 and 2 are rewarded,
                    // so three shares pay 240.
                    AppPreference.get(CoinsActivity.this).setTimeShare(shareCount + 1);
                    int rewardPoint = AppPreference.get(CoinsActivity.this).getRewardPoint();
                    AppPreference.get(CoinsActivity.this).setRewardPoint(rewardPoint + 80);
                    int coinsToday = AppPreference.get(CoinsActivity.this).getCoinsToday();
                    AppPreference.get(CoinsActivity.this).setCoinsToday(coinsToday + 80);
                    sharePending = true;

                    // The third share stores today as the lock day and resets the count, so
                    // further shares are refused until the day of month changes.
                    if (shareCount == 2){
                        AppPreference.get(CoinsActivity.this).setDayShowShare(currentDate);
                        AppPreference.get(CoinsActivity.this).setTimeShare(0);
                    }

                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.i(logTag, "onError: " + error);
            }
        });

        btnCheckin.setSelected(true);
        btnReward.setSelected(true);
        btnInvite.setSelected(true);

        coinsUpdater = (points) -> refreshCoins(points);

    }

    /**
     * Rereads both totals from preferences instead of adding points, then shows the amount the
     * check-in dialog reported.
     */
    private void refreshCoins(int points) {
        int coinsToday = AppPreference.get(this).getCoinsToday();
        int rewardPoint = AppPreference.get(this).getRewardPoint();
        tvReceivedCoins.setText(String.valueOf(coinsToday));
        tvCurrentCoins.setText(String.valueOf(rewardPoint));
        new RewardDialog(this, points).showDialog();
    }

    private void updateDates() {
        // Without network time the method returns early and leaves both dates empty, so check-in
        // falls back to opening the dialog unchecked.
        if (!NetworkTime.isInitialized())
            return;
        Date trueTime = NetworkTime.now();
        Date deviceTime = new Date();
        // Both times are formatted to yyyy-MM-dd, so the check-in comparison only looks at the
        // calendar day, not the time of day.
        trueDate = TimeUtils.formatDate(trueTime, "yyyy-MM-dd");
        deviceDate = TimeUtils.formatDate(deviceTime, "yyyy-MM-dd");
        Log.i(logTag, "getTrueTime: Truetime " + trueDate);
        Log.i(logTag, "getTrueTime: Devicetime " + deviceDate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required for the Facebook share result to reach the FacebookCallback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(logTag, "onPause: ");
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, then the target screen is started. The
        // from_server_list extra chooses the target and defaults to false.
        super.onBackPressed();
        if (getIntent() != null)
            fromServerList = getIntent().getBooleanExtra("from_server_list", false);
        if (fromServerList)
            startActivity(new Intent(this, SelectLocationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK));
        else
            startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Set return to Home
        if (item.getItemId() == android.R.id.home) {
            // The toolbar Home item always goes to the main screen, whatever the from_server_list
            // extra says.
            startActivity(new Intent(this, MainActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iv_back)
    public void onClickedBack(){
        // On the server-list path, CLEAR_TOP with SINGLE_TOP brings an existing
        // SelectLocationActivity forward and removes activities above it in the task, so finish is
        // only called on the main-screen path.
        if (getIntent() != null)
            fromServerList = getIntent().getBooleanExtra("from_server_list", false);
        if (fromServerList)
            startActivity(new Intent(this, SelectLocationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK));
        else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @OnClick(R.id.btn_checkin)
    public void onBtnCheckinClicked() {
        // The dialog opens unchecked when either date is missing. With both present, it opens only
        // when the strings match, for example 2020-03-05 and 2020-03-05; any other pair shows the
        // time-mismatch dialog instead.
        if (TextUtils.isEmpty(trueDate) || TextUtils.isEmpty(deviceDate))
            new DailyCheckinDialog(this, coinsUpdater).showDialog();
        else {
            if (trueDate.equalsIgnoreCase(deviceDate))
                new DailyCheckinDialog(this, coinsUpdater).showDialog();
            else new TimeMismatchDialog(this).showDialog();
        }
    }

    @OnClick(R.id.btn_invite)
    public void onBtnInviteClicked() {

        // The same lock-day and count preferences as the share callback gate both share paths.
        int currentDate = TimeUtils.getDayOfMonth();
        int lockDay = AppPreference.get(CoinsActivity.this).getDayShowShare();
        int shareCount = AppPreference.get(CoinsActivity.this).getTimeShare();

        // The Facebook app is treated as installed when the package manager returns a launch
        // intent for its package.
        if (getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {

            // The Facebook path rewards only later, in the share callback's onSuccess. Here the
            // dialog is shown only when it can display link content and the daily cap has not been
            // reached.
            if (ShareDialog.canShow(ShareLinkContent.class) && ((currentDate != lockDay) && (shareCount <= 2))) {
                ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())).build();
                shareDialog.show(content);
            } else {
                Toast.makeText(this, getString(R.string.text_share_limit), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Share App
            if ((currentDate != lockDay) && (shareCount <= 2)) {
                String shareInfo = "https://play.google.com/store/apps/details?id=" + getPackageName();
                // The system chooser returns no result, so the 80 points are granted as soon as it
                // is launched. The cap bookkeeping matches the Facebook callback.
                AppUtils.shareChooser(CoinsActivity.this, shareInfo);
                AppPreference.get(CoinsActivity.this).setTimeShare(shareCount + 1);
                int rewardPoint = AppPreference.get(CoinsActivity.this).getRewardPoint();
                AppPreference.get(CoinsActivity.this).setRewardPoint(rewardPoint + 80);
                int coinsToday = AppPreference.get(CoinsActivity.this).getCoinsToday();
                AppPreference.get(CoinsActivity.this).setCoinsToday(coinsToday + 80);
                sharePending = true;

                if (shareCount == 2){
                    AppPreference.get(CoinsActivity.this).setDayShowShare(currentDate);
                    AppPreference.get(CoinsActivity.this).setTimeShare(0);
                }
            } else {
                Toast.makeText(this, getString(R.string.text_share_limit), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.btn_reward)
    public void onBtnRewardClicked() {
        // A click before the video has loaded does nothing. The button is only made visible by
        // onRewardedVideoAdLoaded.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @OnClick(R.id.btn_tap_get_coins)
    public void onViewClicked() {
        // Showing the ad is the whole action. The 100-point reward is applied in onResume once the
        // ad reports it was shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();
        else Toast.makeText(this, getString(R.string.message_no_gift), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(logTag, "onResume: ");
        // Network date and reward ad are refreshed on every resume, so the listener is registered
        // again and a new video is requested each time.
        updateDates();
        initRewardAd();

        // Each flag shows one dialog and is then cleared, so returning to the screen again does
        // not repeat it.
        if (rewardPending) {
            new RewardDialog(this, 150).showDialog();
            rewardPending = false;
        }

        if (sharePending) {
            new RewardDialog(this, 80).showDialog();
            sharePending = false;
        }

        // Returning from a shown interstitial grants 100 to the total and to today's count.
        if (interstitialAd != null && interstitialAd.isAdShowed()) {

            int rewardPoint = AppPreference.get(this).getRewardPoint();
            AppPreference.get(this).setRewardPoint(rewardPoint + 100);
            int coinsToday = AppPreference.get(this).getCoinsToday();
            AppPreference.get(this).setCoinsToday(coinsToday + 100);
            int currentDate = TimeUtils.getDayOfMonth();
            // Storing today here keeps the day-rollover check below from zeroing the 100 just
            // added.
            AppPreference.get(this).setYesterday(currentDate);
            new RewardDialog(this, 100).showDialog();
            // The ad is reloaded on the same object, which is kept for the next tap.
            interstitialAd.reload();

            btnTapGetCoins.setVisibility(View.GONE);
            btnCount.setVisibility(View.VISIBLE);
            // Hides the tap button for 30 seconds, with one tick each second, and shows the
            // countdown in its place until onFinish restores it.
            new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 29,400 ms left is shown as "29s".
                    btnCount.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    btnTapGetCoins.setVisibility(View.VISIBLE);
                    btnCount.setVisibility(View.GONE);
                }
            }.start();
        }

        // Only the day of month is compared. For example, a stored 14 and a current 15 set today's
        // count to 0 and store 15.
        int currentDate = TimeUtils.getDayOfMonth();
        int yesterday = AppPreference.get(this).getYesterday();

        if (currentDate != yesterday){
            AppPreference.get(this).setCoinsToday(0);
            AppPreference.get(this).setYesterday(currentDate);
        }

        // Show today's and total coins
        int coinsToday = AppPreference.get(this).getCoinsToday();
        int rewardPoint = AppPreference.get(this).getRewardPoint();

        tvReceivedCoins.setText(String.valueOf(coinsToday));
        tvCurrentCoins.setText(String.valueOf(rewardPoint));
    }

    private void initRewardAd() {
        // Skipped when remote config reports ad-free mode or reward_video_live is false; true is
        // passed as that key's fallback.
        if (!RemoteConfig.getInstance().isAdFree() &&
                RemoteConfig.getInstance().getBoolean("reward_video_live", true)) {
            // Gets the rewarded-video instance from Google Mobile Ads for this activity and
            // attaches a new listener to it.
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.d(logTag, "onRewardedVideoAdLoaded: ");
                    // The views are checked for null because unbind clears them, and ad callbacks
                    // can still arrive after that.
                    if (btnReward != null && btnLoadingReward != null) {
                        btnReward.setVisibility(View.VISIBLE);
                        btnLoadingReward.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    Log.i(logTag, "onRewardedVideoAdOpened: ");
                    if (btnReward != null && btnLoadingReward != null) {
                        // While the video is open, the reward button is swapped for the loading
                        // view, so it cannot be tapped again until the next load.
                        btnReward.setVisibility(View.GONE);
                        btnLoadingReward.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onRewardedVideoStarted() {
                    Log.i(logTag, "onRewardedVideoStarted: ");
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    Log.i(logTag, "onRewardedVideoAdClosed: ");
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    Log.i(logTag, "onRewarded: ");
                    // Points are stored right away, but the dialog waits for onResume through
                    // rewardPending, since the ad is still in front.
                    int rewardPoint = AppPreference.get(CoinsActivity.this).getRewardPoint();
                    AppPreference.get(CoinsActivity.this).setRewardPoint(rewardPoint + 150);
                    int coinsToday = AppPreference.get(CoinsActivity.this).getCoinsToday();
                    AppPreference.get(CoinsActivity.this).setCoinsToday(coinsToday + 150);
                    rewardPending = true;
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    Log.i(logTag, "onRewardedVideoAdLeftApplication: ");
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    Log.d(logTag, "onRewardedVideoAdFailedToLoad: ");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    Log.i(logTag, "onRewardedVideoCompleted: ");
                }
            });

            loadRewardAd();
        } else Log.i(logTag, "initRewardAd: ");
    }

    private void loadRewardAd() {
        // Adds each test device from AdUtil to the request before it is built.
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String deviceID : AdUtil.getTestDeviceList()) {
            builder.addTestDevice(deviceID);
        }
        // The ad unit id is kept Base64-encoded and decoded in the default mode.
        rewardedVideoAd.loadAd(new String(Base64.decode("Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzI3NzQ3NDc3NDI=", Base64.DEFAULT)), builder.build());
    }

    private void loadInterstitialAd() {
        // Returns early when the placement is disabled, leaving interstitialAd null.
        if (!RemoteConfig.getInstance().isAdEnabled("it_get_coins_live"))
            return;

        // The ad unit id, priority and enable flags all come from remote config.
        // InterstitialListener receives the ad events.
        interstitialAd = new MatrixInterstitialAd.Builder(this)
                .setEnabled(RemoteConfig.getInstance().isAdEnabled("it_get_coins_live"))
                .setAdMobOptions(new AdMobInterstitialOptions.Builder()
                        .setEnabled(RemoteConfig.getInstance().getBoolean("it_get_coins_live"))
                        .setAdUnitId(RemoteConfig.getInstance().getString("it_get_coins", "ca-app-pub-0000000000000000/0000000000"))
                        .setDeviceList(AdUtil.getTestDeviceList())
                        .build())
                .setAdPriority(RemoteConfig.getInstance().getAdPriority("p_it_get_coins"))
                .setAdPlacementName("get_coins")
                .setListener(new InterstitialListener())
                .build();
        // Starts loading at creation, so onViewClicked only shows the ad once isAdLoaded reports
        // true.
        interstitialAd.load();
    }

}
