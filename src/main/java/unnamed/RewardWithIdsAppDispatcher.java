/*
 * Stores an AdReward and two ID strings and, on dispatch, passes all three unchanged to a
 * RewardWithIdsAppListener; a listener of another type makes the cast throw ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

final class RewardWithIdsAppDispatcher implements Dispatcher {
  private final AdReward reward;
  private final String firstId;
  private final String secondId;

  RewardWithIdsAppDispatcher(AdReward reward, String firstId, String secondId) {
    this.reward = reward;
    this.firstId = firstId;
    this.secondId = secondId;
  }

  @Override
  public final void dispatch(Object obj) throws RemoteException {
    ((RewardWithIdsAppListener) obj).onRewarded(this.reward, this.firstId, this.secondId);
  }
}
