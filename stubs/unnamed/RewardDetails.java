// Stand-in for the mobile ads service's internal reward value (the ads service is not rebuilt here).
package unnamed;

public final class RewardDetails {
  public final String type;
  public final int amount;

  public RewardDetails(String type, int amount) {
    this.type = type;
    this.amount = amount;
  }
}
