// Stand-in for the ads service's rewarded request: an ad request with its ad unit id.
package com.google.android.gms.internal.ads;

public class zzapu {
  public final zztp zzdii;
  public final String zzccm;

  public zzapu(zztp request, String adUnitId) {
    this.zzdii = request;
    this.zzccm = adUnitId;
  }
}
