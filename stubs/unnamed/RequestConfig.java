// Stand-in for the mobile ads service's internal ad request configuration, with its builder (the ads service is not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztw;
import com.google.common.util.concurrent.ListenableFuture;

public class RequestConfig {
  public zztw adSize;
  public String adUnit;
  public Object adOptions;
  public zztp request;
  /** Done when a delayed ad may start loading; null for an ad that loads at once. */
  public ListenableFuture<?> delayTrigger;

  public ListenableFuture<?> getDelayTrigger() {
    return delayTrigger;
  }

  public static class Builder implements RequestConfigBuilder {
    private final RequestConfig config = new RequestConfig();

    @Override
    public Builder setAdUnitId(String adUnitId) {
      config.adUnit = adUnitId;
      return this;
    }

    @Override
    public Builder setSizeInfo(zztw size) {
      config.adSize = size;
      return this;
    }

    @Override
    public Builder setRequest(zztp request) {
      config.request = request;
      return this;
    }

    @Override
    public RequestConfig build() {
      return config;
    }
  }
}
