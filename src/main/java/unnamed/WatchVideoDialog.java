/*
 * Wraps watch in an AlertDialog whose positive button starts it and whose negative button
 * dismisses it; watch itself needs no dialog and can be called directly. watch registers a
 * listener on the rewarded-video instance, loads an ad under a unit id taken from RemoteConfig,
 * and shows it as soon as it has loaded. On the reward it raises both the stored balance and
 * today's coin count before calling back.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import app.utils.AppPreference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Offers the coins a premium server costs through a rewarded video. A watched video adds 150
 * coins, then the callback runs; with no video to show, a toast says so.
 */
public class WatchVideoDialog extends AlertDialog {
  /**
   * Added to both the reward-point balance and today's count for each reward.
   */
  public static final int REWARD_COINS = 150;

  public interface Callback {
    void onRewarded();
  }

  public WatchVideoDialog(Context context, Callback callback) {
    super(context);
    setTitle(R.string.text_watch_video_title);
    setMessage(context.getString(R.string.text_watch_video_message));
    setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.text_watch_video), (dialog, which) -> watch(context, callback));
    setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dismiss());
  }

  /** Loads and shows a rewarded video; its reward adds 150 coins, then the callback runs. */
  static void watch(Context context, Callback callback) {
    RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(context);
    // The listener is set before loadAd so that no load callback is missed; the callbacks left
    // empty have no effect.
    video.setRewardedVideoAdListener(new RewardedVideoAdListener() {
      public void onRewardedVideoAdLoaded() {
        video.show();
      }

      public void onRewardedVideoAdOpened() {
      }

      public void onRewardedVideoStarted() {
      }

      public void onRewardedVideoAdClosed() {
      }

      // Only a granted reward adds coins; closing the video runs an empty callback, so a video
      // closed early adds nothing.
      public void onRewarded(RewardItem rewardItem) {
        AppPreference preferences = AppPreference.get(context);
        // Read, add, write back: a balance of 40 and a daily count of 0 become 190 and 150.
        preferences.setRewardPoint(preferences.getRewardPoint() + REWARD_COINS);
        preferences.setCoinsToday(preferences.getCoinsToday() + REWARD_COINS);
        callback.onRewarded();
      }

      public void onRewardedVideoAdLeftApplication() {
      }

      // A failed load shows only the toast: the callback is not run and no coins change.
      public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Toast.makeText(context, R.string.text_no_video, Toast.LENGTH_SHORT).show();
      }

      public void onRewardedVideoCompleted() {
      }
    });
    // The key doubles as its own default, so without a remote value the ad unit id is the literal
    // key string.
    video.loadAd(RemoteConfig.getInstance().getString("rw_server_coins", "rw_server_coins"), new AdRequest.Builder().build());
  }
}
