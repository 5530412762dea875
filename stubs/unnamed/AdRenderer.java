// Stand-in for the mobile ads service's internal ad renderer (the ads service is not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzcvr;

public interface AdRenderer {
  void renderAd(LoadRequest request, LoadResponse response, AdapterWrapper wrapper) throws zzcvr;

  Object renderAdWithResult(LoadRequest request, LoadResponse response, AdapterWrapper wrapper) throws zzcvr, zzcin;
}
