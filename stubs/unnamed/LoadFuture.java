// Stand-in for the mobile ads service's internal pending ad load (the ads service is not rebuilt here).
package unnamed;

public interface LoadFuture<T> extends ResultFuture<T> {
}
