// Stand-in for the mobile ads service's internal remote native load callback (the ads service is not rebuilt here).
package unnamed;

import android.os.RemoteException;

public abstract class RemoteAdCallback {
  public abstract void onViewLoaded(RemoteObject view) throws RemoteException;

  public abstract void onLoadFailed(String message) throws RemoteException;
}
