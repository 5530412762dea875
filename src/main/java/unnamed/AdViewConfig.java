/*
 * Options for the native ad ActionRunnerActivity shows after a tool: the builder it completes with
 * the ad container, and the listener passed along for the ad's images. ActionRunner.setAction
 * clears any earlier instance.
 */
package unnamed;

import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdViewListener;

/**
 * The native ad a tool's screen shows: its builder and the loader of its images.
 */
public class AdViewConfig {
  MatrixNativeAdViewListener adViewListener;
  MatrixNativeAd.Builder nativeAdBuilder;

  public AdViewConfig setAdViewListener(MatrixNativeAdViewListener adViewListener) {
    this.adViewListener = adViewListener;
    return this;
  }

  public AdViewConfig setNativeAdBuilder(MatrixNativeAd.Builder nativeAdBuilder) {
    this.nativeAdBuilder = nativeAdBuilder;
    return this;
  }
}
