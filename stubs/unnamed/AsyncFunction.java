// Stand-in for the mobile ads service's internal asynchronous step (the ads service is not rebuilt here).
package unnamed;

public interface AsyncFunction<I, O> {
  AsyncValue<O> apply(I input) throws Exception;
}
