// Stand-in for the AdMatrix SDK's native ad listener (an ad service, not rebuilt here).
package com.admatrix.nativead;

import com.admatrix.Channel;

public class MatrixNativeAdAbsListener {
  public void onAdLoaded(GenericNativeAd ad) {
  }

  public void onAdFailedToLoad(GenericNativeAd ad, Channel channel, String placementName, int errorCode) {
  }

  public void onAdClicked(GenericNativeAd ad) {
  }
}
