// Stand-in for an exception of the ads service's renderers (the ads service is not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzcin extends Exception {
}
