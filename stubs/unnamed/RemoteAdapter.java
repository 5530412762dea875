// Stand-in for the mobile ads service's internal remote mediation adapter (the ads service is not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface RemoteAdapter {
  void setAdapterKey(String key) throws RemoteException;

  void requestAd(String adMarkup, String params, String adUnit, RemoteObject context, RemoteAdCallback callback,
      AdapterCallback listener, Object adOptions) throws RemoteException;

  VideoControl getVideoController() throws RemoteException;
}
