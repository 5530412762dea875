// Stand-in for the mobile ads service's internal ad view factory (the ads service is not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zztw;

public interface AdViewFactory {
  AdViewHolder createView(zztw size);
}
