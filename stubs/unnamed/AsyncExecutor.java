// Stand-in for the mobile ads service's internal task executor (the ads service is not rebuilt here).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public interface AsyncExecutor extends Executor {
  <T> ResultFuture<T> submit(Callable<T> task);
}
