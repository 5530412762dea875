// Stand-in for the mobile ads service's internal impression tracker (the ads service is not rebuilt here).
package unnamed;

public interface ImpressionTracker {
  void recordImpression();
}
