// Stand-in for the ads service's task-graph steps (the ads service is not rebuilt here).
package com.google.android.gms.internal.ads;

public enum zzcxk {
  GENERATE_SIGNALS
}
