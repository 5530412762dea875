// Stand-in for the mobile ads service's internal request configuration builder (the ads service is not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztw;

public interface RequestConfigBuilder {
  RequestConfigBuilder setAdUnitId(String adUnitId);

  RequestConfigBuilder setSizeInfo(zztw size);

  RequestConfigBuilder setRequest(zztp request);

  RequestConfig build();
}
