// Stand-in for the mobile ads service's internal ad load strategy (the ads service is not rebuilt here).
package unnamed;

public interface AdLoadStrategy<T> {
  boolean canLoad(LoadRequest request, LoadResponse response);

  ResultFuture<T> load(LoadRequest request, LoadResponse response);
}
