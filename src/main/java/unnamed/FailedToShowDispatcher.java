/*
 * Holds an error code and, on dispatch, casts the listener to RewardedAdCallback and reports that
 * code as a show failure.
 */
package unnamed;

import android.os.RemoteException;

final class FailedToShowDispatcher implements Dispatcher {
  private final int errorCode;

  FailedToShowDispatcher(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final void dispatch(Object obj) throws RemoteException {
    ((RewardedAdCallback) obj).onRewardedAdFailedToShow(this.errorCode);
  }
}
