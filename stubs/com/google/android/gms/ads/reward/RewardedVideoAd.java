// Stand-in for Google Mobile Ads' rewarded video (the ads service is not rebuilt here): a load
// answers no fill, unless a test set MobileAds to fill; then show() plays through and rewards.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
  private RewardedVideoAdListener listener;
  private boolean loaded;

  public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    this.listener = listener;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void loadAd(String adUnitId, AdRequest request) {
    loaded = MobileAds.getTestFill() && adUnitId != null && !adUnitId.isEmpty();
    if (listener == null) {
      return;
    }
    if (loaded) {
      listener.onRewardedVideoAdLoaded();
    } else {
      listener.onRewardedVideoAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
    }
  }

  public void show() {
    if (!loaded || listener == null) {
      return;
    }
    loaded = false;
    listener.onRewardedVideoAdOpened();
    listener.onRewardedVideoStarted();
    listener.onRewardedVideoCompleted();
    // The reward is always an amount of 1 of type coins, where the SDK gives the type and amount
    // set for the ad unit.
    listener.onRewarded(new RewardItem() {
      public String getType() {
        return "coins";
      }

      public int getAmount() {
        return 1;
      }
    });
    listener.onRewardedVideoAdClosed();
  }
}
