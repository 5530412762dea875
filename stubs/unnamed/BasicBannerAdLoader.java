// Stand-in for the mobile ads service's internal banner loader without a response mapper (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public class BasicBannerAdLoader {
  public BasicBannerAdLoader(BasicAdLoaderFactory factory, Context context, Executor executor, AdViewFactory viewFactory, AdConfig config) {
  }
}
