// Stand-in for the mobile ads service's internal video controller source (the ads service is not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zzcvr;

public interface VideoControlSource {
  VideoControl getVideoController() throws zzcvr;
}
