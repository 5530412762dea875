// Stand-in for Google Mobile Ads' ad-metadata listener (the ads service is not rebuilt here).
package com.google.android.gms.ads.reward;

public abstract class AdMetadataListener {
  public void onAdMetadataChanged() {
  }
}
