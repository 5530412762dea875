/*
 * Carries the ads an AdSplashActivity subclass returns from buildAdConfig, through chaining
 * setters. The splash reads the package fields: it builds and loads the native ad with listener as
 * its image loader, and builds the interstitial. A null builder turns that ad off.
 */
package unnamed;

import com.admatrix.interstitial.MatrixInterstitialAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdViewListener;
import java.util.Map;

/**
 * The ads a screen shows: the splash's remote settings, native ad (with its image loader) and
 * interstitial, each null when off; and the video options a banner applies once its content loads.
 */
public class AdConfig {
  public Object videoOptions;
  Map<String, String> config;
  /**
   * Used only together with nativeAd, when the splash hands both to setAdView.
   */
  MatrixNativeAdViewListener listener;
  MatrixNativeAd.Builder nativeAd;
  MatrixInterstitialAd.Builder interstitialAd;

  public AdConfig setConfig(Map<String, String> config) {
    this.config = config;
    return this;
  }

  public AdConfig setListener(MatrixNativeAdViewListener listener) {
    this.listener = listener;
    return this;
  }

  public AdConfig setNativeAd(MatrixNativeAd.Builder nativeAd) {
    this.nativeAd = nativeAd;
    return this;
  }

  public AdConfig setInterstitialAd(MatrixInterstitialAd.Builder interstitialAd) {
    this.interstitialAd = interstitialAd;
    return this;
  }
}
