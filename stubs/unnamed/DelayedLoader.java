// Stand-in for the mobile ads service's internal delayed loader (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public class DelayedLoader {
  public DelayedLoader(Context context, Executor executor, RenderDependencies dependencies, RequestSpec spec) {
  }
}
