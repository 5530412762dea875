// Stand-in for the mobile ads service's internal rewarded ad callback (the ads service is not rebuilt here).
package unnamed;

public interface RewardedAdCallback {
  void onRewardedAdFailedToShow(int errorCode);

  void onRewarded(RewardDetails reward);
}
