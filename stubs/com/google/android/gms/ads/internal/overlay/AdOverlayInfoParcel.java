// Stand-in for the ads service's overlay description (the ads service is not rebuilt here).
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
