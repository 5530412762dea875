// Stand-in for the ads service's ad-size parcel (the ads service is not rebuilt here).
// width -1 means full width, height -2 means auto height; zzccf lists the allowed sizes.
package com.google.android.gms.internal.ads;

public class zztw {
  public int width;
  public int height;
  public int widthPixels;
  public int heightPixels;
  public String zzabd;
  public zztw[] zzccf;
  public boolean zzccg;
  public boolean zzcch;
  public boolean zzcck;

  /** The size that rewarded requests use: full width and auto height. */
  public static zztw zzny() {
    zztw size = new zztw();
    size.width = -1;
    size.height = -2;
    size.zzabd = "reward_mb";
    return size;
  }
}
