// Stand-in for the mobile ads service's internal reward (the ads service is not rebuilt here).
package unnamed;

public interface AdReward {
  String getType();

  int getAmount();
}
