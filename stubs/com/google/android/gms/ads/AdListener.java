// Stand-in for Google Mobile Ads' ad listener (the ads service is not rebuilt here).
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdClosed() {
  }
}
