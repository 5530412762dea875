// Stand-in for the mobile ads service's internal dependency-injection provider (the ads service is not rebuilt here).
package unnamed;

public interface TypedProvider<T> {
  T get();
}
