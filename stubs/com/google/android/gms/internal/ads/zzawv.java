// Stand-in for the ads service's adapter version info (the ads service is not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzawv {
  public int zzdvt;
}
