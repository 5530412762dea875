/*
 * Loads an interstitial under the fallback placement and shows it the moment it loads. The given
 * activity closes once the ad is dismissed or fails to load, so the host screen lives only as long
 * as the ad.
 */
package unnamed;

import android.app.Activity;
import com.admatrix.Channel;
import com.admatrix.interstitial.MatrixInterstitialAd;

/**
 * The fallback ad of an ad screen: the mediation interstitial, shown as soon as it loads. The
 * screen closes when the ad closes, or when no ad loads.
 */
public class AdFallback {
  public static void show(Activity activity) {
    new MatrixInterstitialAd.Builder(activity)
        .setAdPlacementName("fallback")
        .setListener(new InterstitialListener() {
          @Override
          public void onAdLoaded(MatrixInterstitialAd ad) {
            ad.show();
          }

          @Override
          public void onAdFailedToLoad(MatrixInterstitialAd ad, Channel channel, String placementName, int errorCode) {
            // InterstitialListener's own failure handling runs first, then the host screen closes.
            super.onAdFailedToLoad(ad, channel, placementName, errorCode);
            activity.finish();
          }

          @Override
          public void onAdClosed(MatrixInterstitialAd ad) {
            activity.finish();
          }
        })
        .build()
        .load();
  }
}
