// Stand-in for the mobile ads service's internal ad load pipeline (the ads service is not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

public interface AdLoadPipeline<C, R> {
  LoadFuture<R> load(RewardedAdComponentBuilder builder, Executor executor);
}
