// Stand-in for the ads service's error-code helper: maps a failure to an ad error code
// (0 internal error, 2 network error, 3 no fill).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzcce {
  public static int zzd(Throwable t) {
    if (t instanceof IOException) {
      return 2;
    }
    return t instanceof zzcvr ? 3 : 0;
  }
}
