// Stand-in for the mobile ads service's internal delayed ad: its load starts when the trigger is done (the ads service is not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public class DelayedAdSpec {
  public DelayedAdSpec(ListenableFuture<?> trigger, Runnable startLoad) {
    trigger.addListener(startLoad, MoreExecutors.directExecutor());
  }
}
