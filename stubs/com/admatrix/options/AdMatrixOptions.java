// Stand-in for the AdMatrix SDK's start-up options (an ad service, not rebuilt here).
package com.admatrix.options;

public class AdMatrixOptions {
  public static class Builder {
    public Builder withAdMob(String admobAppId) {
      return this;
    }

    public Builder enableLogger(boolean enabled) {
      return this;
    }

    public AdMatrixOptions build() {
      return new AdMatrixOptions();
    }
  }
}
