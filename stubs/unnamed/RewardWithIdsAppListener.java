// Stand-in for the mobile ads service's internal rewarded listener with ids (the ads service is not rebuilt here).
package unnamed;

public interface RewardWithIdsAppListener {
  void onRewarded(AdReward reward, String firstId, String secondId);
}
