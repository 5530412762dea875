// Stand-in for the mobile ads service's internal ad module (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;

public class AdModule {
  public Context context;
  public RequestConfig requestConfig;
  public String customUrl;
  public AdLoadOptions options;

  public static class Builder {
    private final AdModule module = new AdModule();

    public Builder setContext(Context context) {
      module.context = context;
      return this;
    }

    public Builder setRequestConfig(RequestConfig requestConfig) {
      module.requestConfig = requestConfig;
      return this;
    }

    public Builder setCustomUrl(String customUrl) {
      module.customUrl = customUrl;
      return this;
    }

    public Builder setOptions(AdLoadOptions options) {
      module.options = options;
      return this;
    }

    public AdModule build() {
      return module;
    }
  }
}
