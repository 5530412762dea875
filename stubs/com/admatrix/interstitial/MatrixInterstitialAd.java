// Stand-in for the AdMatrix SDK's interstitial (an ad service, not rebuilt here): load() answers
// no fill, unless a test set AdMatrix to fill; then show() counts as shown, logs "shown <placement>"
// and closes.
package com.admatrix.interstitial;

import android.content.Context;
import android.util.Log;
import com.admatrix.AdMatrix;
import com.admatrix.Channel;
import com.admatrix.GenericAd;
import com.admatrix.channel.admob.AdMobInterstitialOptions;

public class MatrixInterstitialAd extends GenericAd {
  private final boolean enabled;
  private final MatrixInterstitialAdAbsListener listener;
  private boolean loaded;
  private boolean showed;

  MatrixInterstitialAd(Builder builder) {
    super(builder.placementName);
    this.enabled = builder.enabled && (builder.options == null || builder.options.enabled);
    this.listener = builder.listener;
  }

  public void load() {
    loaded = enabled && AdMatrix.getTestFill();
    showed = false;
    if (listener == null) {
      return;
    }
    if (loaded) {
      listener.onAdLoaded(this);
    } else {
      listener.onAdFailedToLoad(this, Channel.ADMOB, getAdPlacementName(), AdMatrix.FAILED_NO_FILL);
    }
  }

  public void reload() {
    load();
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean isAdShowed() {
    return showed;
  }

  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    showed = true;
    Log.i("MatrixInterstitialAd", "shown " + getAdPlacementName());
    if (listener != null) {
      listener.onAdClosed(this);
    }
  }

  @Override
  public void destroy() {
    loaded = false;
  }

  public static class Builder {
    private boolean enabled = true;
    private AdMobInterstitialOptions options;
    private String placementName;
    private MatrixInterstitialAdAbsListener listener;

    public Builder(Context context) {
    }

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setAdMobOptions(AdMobInterstitialOptions options) {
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

    public Builder setListener(MatrixInterstitialAdAbsListener listener) {
      this.listener = listener;
      return this;
    }

    public MatrixInterstitialAd build() {
      return new MatrixInterstitialAd(this);
    }
  }
}
