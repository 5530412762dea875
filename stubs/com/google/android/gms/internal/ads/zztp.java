// Stand-in for the ads service's ad request (the ads service is not rebuilt here).
package com.google.android.gms.internal.ads;

public class zztp {
  public boolean zzcbq;
}
