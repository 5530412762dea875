/*
 * On dispatch, passes the stored AdReward object itself to a RewardedVideoListener's onRewarded,
 * without converting it.
 */
package unnamed;

import android.os.RemoteException;

final class RewardAppDispatcher implements Dispatcher {
  private final AdReward reward;

  RewardAppDispatcher(AdReward reward) {
    this.reward = reward;
  }

  @Override
  public final void dispatch(Object obj) throws RemoteException {
    ((RewardedVideoListener) obj).onRewarded(this.reward);
  }
}
