// Stand-in for the AdMatrix SDK's ad clean-up helper (an ad service, not rebuilt here).
package com.admatrix.util;

import com.admatrix.GenericAd;

public class AdDestroyer {
  /** Destroys each ad given; null entries are skipped. */
  public static void destroy(GenericAd... ads) {
    for (GenericAd ad : ads) {
      if (ad != null) {
        ad.destroy();
      }
    }
  }
}
