// Stand-in for the AdMatrix SDK's AdMob native options (an ad service, not rebuilt here).
package com.admatrix.channel.admob;

import java.util.List;

public class AdMobNativeOptions {
  public final boolean enabled;
  public final String adUnitId;

  AdMobNativeOptions(boolean enabled, String adUnitId) {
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

    public AdMobNativeOptions build() {
      return new AdMobNativeOptions(enabled, adUnitId);
    }
  }
}
