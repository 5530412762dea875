// Stand-in for the mobile ads service's internal load-future callback helper (the ads service is not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

public final class FutureCallbacks {
  public static <T> void addCallback(LoadFuture<T> future, ResultCallback<? super T> callback, Executor executor) {
    FutureUtil.addCallback(future, callback, executor);
  }
}
