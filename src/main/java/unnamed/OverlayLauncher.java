/*
 * Opens an ad overlay using the pending overlay info. The open flag is not read, and any
 * Exception, including a failed cast, is caught and dropped, so none escapes launch.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.zzp;

final class OverlayLauncher implements OverlayAction {
  private final PendingValue overlayInfo;

  OverlayLauncher(PendingValue overlayInfo) {
    this.overlayInfo = overlayInfo;
  }

  @Override
  public void launch(boolean open, Context context) {
    try {
      zzp.zzjx();
      zzl.zza(context, (AdOverlayInfoParcel) overlayInfo.get(), true);
    } catch (Exception ignored) {
    }
  }
}
