// Stand-in for Google Mobile Ads' AdRequest (the ads service is not rebuilt here): a request that
// carries no targeting, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
  public static class Builder {
    /**
     * The device id is ignored here, where the SDK would serve test ads to that device.
     */
    public Builder addTestDevice(String deviceId) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
