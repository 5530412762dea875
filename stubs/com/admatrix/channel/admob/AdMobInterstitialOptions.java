// Stand-in for the AdMatrix SDK's AdMob interstitial options (an ad service, not rebuilt here).
package com.admatrix.channel.admob;

import java.util.List;

public class AdMobInterstitialOptions {
  public final boolean enabled;
  public final String adUnitId;

  AdMobInterstitialOptions(boolean enabled, String adUnitId) {
    this.enabled = enabled;
    this.adUnitId = adUnitId;
  }

  public static class Builder {
    private boolean enabled;
    private String adUnitId;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
      return this;
    }

    public Builder setDeviceList(List<String> deviceList) {
      return this;
    }

    public AdMobInterstitialOptions build() {
      return new AdMobInterstitialOptions(enabled, adUnitId);
    }
  }
}
