// Stand-in for the mobile ads service's internal mediation banner adapter (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;
import android.view.View;
import com.google.android.gms.internal.ads.zzcvr;
import com.google.android.gms.internal.ads.zztw;

public interface BannerAdapter {
  void loadAd(Context context, zztw size, String adUnit, String params, AdapterCallback callback) throws zzcvr;

  void loadAd(Context context, zztw size, String adUnit, String params, String content, AdapterCallback callback) throws zzcvr;

  View getView() throws zzcvr;

  VideoControl getVideoController() throws zzcvr;
}
