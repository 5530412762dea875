// Stand-in for the mobile ads service's internal rewarded callback with ids (the ads service is not rebuilt here).
package unnamed;

public interface RewardWithIdsListener {
  void onRewarded(RewardDetails reward, String firstId, String secondId);
}
