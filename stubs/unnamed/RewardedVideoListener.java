// Stand-in for the mobile ads service's internal rewarded video listener (the ads service is not rebuilt here).
package unnamed;

public interface RewardedVideoListener {
  void onRewarded(AdReward reward);

  void onRewardedVideoAdFailedToLoad(int errorCode);
}
