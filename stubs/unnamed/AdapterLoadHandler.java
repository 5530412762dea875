// Stand-in for the mobile ads service's internal adapter load handler (the ads service is not rebuilt here).
package unnamed;

public class AdapterLoadHandler {
  final BannerAdapter adapter;

  public AdapterLoadHandler(BannerAdapter adapter) {
    this.adapter = adapter;
  }
}
