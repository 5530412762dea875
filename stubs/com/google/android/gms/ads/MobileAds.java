// Stand-in for Google Mobile Ads' entry point (the ads service is not rebuilt here). Every load
// answers "no fill" unless a test's own call to setTestFill(true) makes it fill.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
  public static final int ERROR_CODE_NO_FILL = 3;
  private static boolean fill;

  public static void setTestFill(boolean fillRequests) {
    fill = fillRequests;
  }

  public static boolean getTestFill() {
    return fill;
  }

  public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
    // This gives a new object on each call, where the SDK hands out one shared instance.
    return new RewardedVideoAd();
  }
}
