// Stand-in for the mobile ads service's internal impression listener (the ads service is not rebuilt here).
package unnamed;

public interface AdImpressionListener {
  void onAdImpression();
}
