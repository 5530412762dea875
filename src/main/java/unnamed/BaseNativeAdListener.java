/*
 * Funnels the library's native load callback through onAdLoaded(GenericAd) to onNativeAdLoaded, so
 * a subclass can override either level. By default nothing happens.
 */
package unnamed;

import com.admatrix.GenericAd;
import com.admatrix.nativead.GenericNativeAd;
import com.admatrix.nativead.MatrixNativeAdAbsListener;

/**
 * A native ad listener whose loads reach onAdLoaded(GenericAd), then onNativeAdLoaded.
 */
public class BaseNativeAdListener extends MatrixNativeAdAbsListener {
  @Override
  public void onAdLoaded(GenericNativeAd ad) {
    onAdLoaded((GenericAd) ad);
  }

  public void onAdLoaded(GenericAd ad) {
    onNativeAdLoaded((GenericNativeAd) ad);
  }

  public void onNativeAdLoaded(GenericNativeAd ad) {
  }
}
