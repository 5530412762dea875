// Stand-in for the mobile ads service's internal pending result (the ads service is not rebuilt here).
package unnamed;

public interface ResultFuture<T> extends AsyncValue<T> {
}
