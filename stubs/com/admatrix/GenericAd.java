// Stand-in for the AdMatrix SDK's ad object (an ad service, not rebuilt here).
package com.admatrix;

public abstract class GenericAd {
  private final String placementName;

  protected GenericAd(String placementName) {
    this.placementName = placementName;
  }

  public String getAdPlacementName() {
    return placementName;
  }

  public abstract void destroy();
}
