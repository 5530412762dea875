// Stand-in for the mobile ads service's internal task step (the ads service is not rebuilt here).
package unnamed;

import java.util.concurrent.TimeUnit;

public interface TaskStep {
  TaskStep then(AsyncFunction<?, ?> function);

  TaskStep withTimeout(long time, TimeUnit unit);

  AsyncValue<?> toFuture();
}
