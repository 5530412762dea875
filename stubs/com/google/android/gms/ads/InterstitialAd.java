// Stand-in for Google Mobile Ads' interstitial (the ads service is not rebuilt here): a load
// answers no fill, unless a test set MobileAds to fill; then show() counts as shown and closes.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
  private String adUnitId;
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public boolean isLoading() {
    return false;
  }

  public boolean isLoaded() {
    return loaded;
  }

  /**
   * The listener hears the outcome within this call, where the SDK answers later, so isLoading is
   * always false.
   */
  public void loadAd(AdRequest request) {
    loaded = MobileAds.getTestFill() && adUnitId != null;
    if (listener == null) {
      return;
    }
    if (loaded) {
      listener.onAdLoaded();
    } else {
      listener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
    }
  }

  public void show() {
    if (loaded) {
      loaded = false;
      if (listener != null) {
        listener.onAdClosed();
      }
    }
  }
}
