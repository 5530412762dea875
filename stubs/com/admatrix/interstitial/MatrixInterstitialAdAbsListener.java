// Stand-in for the AdMatrix SDK's interstitial listener (an ad service, not rebuilt here).
package com.admatrix.interstitial;

import com.admatrix.Channel;

public class MatrixInterstitialAdAbsListener {
  public void onAdLoaded(MatrixInterstitialAd ad) {
  }

  public void onAdFailedToLoad(MatrixInterstitialAd ad, Channel channel, String placementName, int errorCode) {
  }

  public void onAdClosed(MatrixInterstitialAd ad) {
  }
}
