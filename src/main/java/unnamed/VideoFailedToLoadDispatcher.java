/*
 * Holds an error code and, on dispatch, casts the listener to RewardedVideoListener and reports
 * that code as a video load failure.
 */
package unnamed;

import android.os.RemoteException;

final class VideoFailedToLoadDispatcher implements Dispatcher {
  private final int errorCode;

  VideoFailedToLoadDispatcher(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final void dispatch(Object obj) throws RemoteException {
    ((RewardedVideoListener) obj).onRewardedVideoAdFailedToLoad(this.errorCode);
  }
}
