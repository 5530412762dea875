// Stand-in for the mobile ads service's internal pending value, a Guava ListenableFuture (the ads service is not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncValue<T> extends ListenableFuture<T> {
}
