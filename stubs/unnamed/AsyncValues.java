// Stand-in for the mobile ads service's internal pending-value helpers, handed on to Guava's Futures (the ads service is not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class AsyncValues {
  public static <T> AsyncValue<T> immediate(T value) {
    return FutureValue.of(Futures.immediateFuture(value));
  }

  /** Runs the function on the executor once the input is done; a failed input fails the result. */
  public static <I, O> AsyncValue<O> transform(AsyncValue<I> input, SyncFunction<? super I, ? extends O> function, Executor executor) {
    return FutureValue.of(Futures.transform(input, function::apply, executor));
  }

  /** Chains the value the function returns; a function that throws fails the result. */
  @SuppressWarnings("unchecked")
  public static <I, O> AsyncValue<O> transformAsync(AsyncValue<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
    return FutureValue.of(Futures.transformAsync(input, value -> (ListenableFuture<O>) function.apply(value), executor));
  }
}
