// Stand-in for Google Mobile Ads' reward item (the ads service is not rebuilt here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
  String getType();

  int getAmount();
}
