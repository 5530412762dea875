// Stand-in for the mobile ads service's internal ad view binder (the ads service is not rebuilt here).
package unnamed;

public interface AdViewBinder {
  void bind(AdViewHolder holder, boolean visible);
}
