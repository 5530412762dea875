/*
 * Holds an error code and, on dispatch, casts the listener to RewardedAdLoadCallback and reports
 * that code as a load failure.
 */
package unnamed;

import android.os.RemoteException;

final class FailedToLoadDispatcher implements Dispatcher {
  private final int errorCode;

  FailedToLoadDispatcher(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final void dispatch(Object obj) throws RemoteException {
    ((RewardedAdLoadCallback) obj).onRewardedAdFailedToLoad(this.errorCode);
  }
}
