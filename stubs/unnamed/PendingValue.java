// Stand-in for the mobile ads service's internal pending value (the ads service is not rebuilt here).
package unnamed;

public interface PendingValue<T> {
  T get();
}
