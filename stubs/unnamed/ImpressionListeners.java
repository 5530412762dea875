// Stand-in for the mobile ads service's internal impression listener registry (the ads service is not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

public interface ImpressionListeners {
  void register(AdImpressionListener listener, Executor executor);
}
