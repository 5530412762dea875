// Stand-in for the ads service's signals request (the ads service is not rebuilt here).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzaok {
  public Bundle zzdlo;
}
