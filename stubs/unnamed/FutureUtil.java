// Stand-in for the mobile ads service's internal result-future helpers, handed on to Guava's Futures (the ads service is not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FutureUtil {
  public static <T> ResultFuture<T> immediate(T value) {
    return FutureValue.of(Futures.immediateFuture(value));
  }

  @SuppressWarnings("unchecked")
  public static <I, O> ResultFuture<O> transformAsync(ResultFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
    return FutureValue.of(Futures.transformAsync(input, value -> (ListenableFuture<O>) function.apply(value), executor));
  }

  public static <I, O> ResultFuture<O> transform(ResultFuture<I> input, Mapper<? super I, ? extends O> mapper, Executor executor) {
    return FutureValue.of(Futures.transform(input, mapper::apply, executor));
  }

  /** Fails with a TimeoutException when the input is not done in time. */
  public static <T> ResultFuture<T> withTimeout(ResultFuture<T> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
    return FutureValue.of(Futures.withTimeout(input, time, unit, scheduler));
  }

  /** Tells the callback the outcome, on the executor. */
  public static <T> void addCallback(ListenableFuture<T> future, ResultCallback<? super T> callback, Executor executor) {
    Futures.addCallback(future, new FutureCallback<T>() {
      @Override
      public void onSuccess(T result) {
        callback.onSuccess(result);
      }

      @Override
      public void onFailure(Throwable t) {
        callback.onFailure(t);
      }
    }, executor);
  }
}
