// Stand-in for the mobile ads service's internal rewarded load callback (the ads service is not rebuilt here).
package unnamed;

public interface RewardedAdLoadCallback {
  void onRewardedAdFailedToLoad(int errorCode);
}
