/*
 * Only load failures are overridden; every other callback keeps the base listener's behaviour.
 */
package unnamed;

import android.util.Log;
import com.admatrix.Channel;
import com.admatrix.interstitial.MatrixInterstitialAd;
import com.admatrix.interstitial.MatrixInterstitialAdAbsListener;

/**
 * Logs an interstitial's load failures; the screens ask isAdLoaded() themselves.
 */
public class InterstitialListener extends MatrixInterstitialAdAbsListener {
  @Override
  public void onAdFailedToLoad(MatrixInterstitialAd ad, Channel channel, String placementName, int errorCode) {
    // The line carries the placement name and the ad library's numeric error code, at info level.
    Log.i("InterstitialListener", placementName + " failed: " + errorCode);
  }
}
