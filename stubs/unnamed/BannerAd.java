// Stand-in for the mobile ads service's internal loaded banner (the ads service is not rebuilt here).
package unnamed;

public interface BannerAd {
  void markLoaded();
}
