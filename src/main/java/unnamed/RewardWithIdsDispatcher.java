/*
 * Stores an AdReward and two ID strings; on dispatch, converts the reward to a new RewardDetails
 * of its type and amount and passes it with both IDs to a RewardWithIdsListener, whose cast throws
 * ClassCastException for other types.
 */
package unnamed;

import android.os.RemoteException;

final class RewardWithIdsDispatcher implements Dispatcher {
  private final AdReward reward;
  private final String firstId;
  private final String secondId;

  RewardWithIdsDispatcher(AdReward reward, String firstId, String secondId) {
    this.reward = reward;
    this.firstId = firstId;
    this.secondId = secondId;
  }

  @Override
  public final void dispatch(Object obj) throws RemoteException {
    ((RewardWithIdsListener) obj).onRewarded(new RewardDetails(reward.getType(), reward.getAmount()), this.firstId, this.secondId);
  }
}
