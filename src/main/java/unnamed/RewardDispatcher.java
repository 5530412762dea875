/*
 * On each dispatch, builds a new RewardDetails from the stored AdReward's type and amount and
 * passes it to a RewardedAdCallback.
 */
package unnamed;

import android.os.RemoteException;

final class RewardDispatcher implements Dispatcher {
  private final AdReward reward;

  RewardDispatcher(AdReward reward) {
    this.reward = reward;
  }

  @Override
  public final void dispatch(Object obj) throws RemoteException {
    ((RewardedAdCallback) obj).onRewarded(new RewardDetails(reward.getType(), reward.getAmount()));
  }
}
