// Stand-in for the mobile ads service's internal ad request loader (the ads service is not rebuilt here).
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.zztp;

public interface AdRequestLoader<T> {
  boolean isLoading();

  boolean loadAd(zztp request, String adUnitId, AdLoadExtras extras, AdLoadListener<? super T> listener) throws RemoteException;
}
