// Stand-in for the ads service's "adapter or rendering failed" exception.
package com.google.android.gms.internal.ads;

public class zzcvr extends Exception {
  public zzcvr(Throwable cause) {
    super(cause);
  }
}
