// Stand-in for the mobile ads service's internal adapter load listener registry (the ads service is not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

public interface LoadListeners {
  void subscribe(AdapterLoadHandler handler, Executor executor);
}
