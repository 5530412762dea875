// Stand-in for the mobile ads service's internal signal supplier (the ads service is not rebuilt here).
package unnamed;

public interface SignalSupplier<T> {
  AsyncValue<T> supply();
}
