// Stand-in for the mobile ads service's internal executors: tasks run on the calling thread (the ads service is not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class AdExecutors {
  public static final Executor DEFAULT = MoreExecutors.directExecutor();
  public static final Executor defaultExecutor = DEFAULT;
}
