// Stand-in for the ads service's overlay launcher: the ads service is not rebuilt here, so there
// is no overlay screen to open.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public class zzl {
  public static void zza(Context context, AdOverlayInfoParcel info, boolean allowed) {
    if (info == null) {
      throw new IllegalArgumentException("no overlay info");
    }
  }
}
