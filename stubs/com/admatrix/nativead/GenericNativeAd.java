// Stand-in for the AdMatrix SDK's loaded native ad (an ad service, not rebuilt here).
package com.admatrix.nativead;

import com.admatrix.GenericAd;

public class GenericNativeAd extends GenericAd {
  public GenericNativeAd(String placementName) {
    super(placementName);
  }

  @Override
  public void destroy() {
  }
}
