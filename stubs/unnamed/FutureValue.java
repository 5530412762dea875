// Stand-in for the mobile ads service's internal future wrapper: hands a Guava future on under the service's future types (the ads service is not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

final class FutureValue<T> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<T> implements LoadFuture<T> {
  private FutureValue(ListenableFuture<T> delegate) {
    super(delegate);
  }

  static <T> FutureValue<T> of(ListenableFuture<T> future) {
    return future instanceof FutureValue ? (FutureValue<T>) future : new FutureValue<>(future);
  }
}
