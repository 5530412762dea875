// Stand-in for the mobile ads service's internal per-ad component (the ads service is not rebuilt here).
package unnamed;

public interface AdComponent {
  AdViewBinder getViewBinder();

  ImpressionListeners getImpressionListeners();

  AdViewHolder getViewHolder();

  LoadListeners getLoadListeners();

  Object getAdListener();

  Object getAd();

  BannerAd loadAd();
}
