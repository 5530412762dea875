// Stand-in for the AdMatrix SDK's native ad (an ad service, not rebuilt here): load() answers no
// fill through the listener, unless a test set AdMatrix to fill; then onAdLoaded runs.
package com.admatrix.nativead;

import android.content.Context;
import com.admatrix.AdMatrix;
import com.admatrix.Channel;
import com.admatrix.GenericAd;
import com.admatrix.channel.admob.AdMobNativeOptions;
import com.admatrix.nativead.template.TemplateStyle;

public class MatrixNativeAd extends GenericAd {
  private final boolean enabled;
  private final MatrixNativeAdAbsListener listener;
  private GenericNativeAd loadedAd;

  MatrixNativeAd(Builder builder) {
    super(builder.placementName);
    this.enabled = builder.enabled && (builder.options == null || builder.options.enabled);
    this.listener = builder.listener;
  }

  public void load() {
    loadedAd = enabled && AdMatrix.getTestFill() ? new GenericNativeAd(getAdPlacementName()) : null;
    if (listener == null) {
      return;
    }
    if (loadedAd != null) {
      listener.onAdLoaded(loadedAd);
    } else {
      listener.onAdFailedToLoad(null, Channel.ADMOB, getAdPlacementName(), AdMatrix.FAILED_NO_FILL);
    }
  }

  public void reload() {
    load();
  }

  public boolean isAdLoaded() {
    return loadedAd != null;
  }

  @Override
  public void destroy() {
    loadedAd = null;
  }

  public static class Builder {
    private boolean enabled = true;
    private AdMobNativeOptions options;
    private String placementName;
    private MatrixNativeAdAbsListener listener;

    public Builder(Context context) {
    }

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setAdMobOptions(AdMobNativeOptions options) {
      this.options = options;
      return this;
    }

    public Builder setAdPriority(int priority) {
      return this;
    }

    public Builder setAdPlacementName(String placementName) {
      this.placementName = placementName;
      return this;
    }

    public Builder setAdView(MatrixNativeAdView adView, MatrixNativeAdViewListener viewListener) {
      return this;
    }

    public Builder setTemplateStyle(TemplateStyle style) {
      return this;
    }

    public Builder setListener(MatrixNativeAdAbsListener listener) {
      this.listener = listener;
      return this;
    }

    public MatrixNativeAd build() {
      return new MatrixNativeAd(this);
    }
  }
}
