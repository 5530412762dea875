// Stand-in for the mobile ads service's internal request-level signal: the ad unit (the ads service is not rebuilt here).
package unnamed;

import android.os.Bundle;

public class RequestSignal implements BundleSignal {
  private final RequestConfig config;

  public RequestSignal(RequestConfig config) {
    this.config = config;
  }

  @Override
  public void writeTo(Object target) {
    BundleUtils.putIfPresent((Bundle) target, "slotname", config.adUnit);
  }
}
