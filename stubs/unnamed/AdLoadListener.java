// Stand-in for the mobile ads service's internal ad load listener (the ads service is not rebuilt here).
package unnamed;

public interface AdLoadListener<T> {
  void onAdLoaded(T ad);

  void onAdFailedToLoad(int errorCode);
}
