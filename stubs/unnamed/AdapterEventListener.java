// Stand-in for the mobile ads service's internal mediation adapter event listener (the ads service is not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface AdapterEventListener {
  void setAdListener(Object adListener);

  void onAdLoaded() throws RemoteException;

  void onAdFailedToLoad(int errorCode) throws RemoteException;
}
