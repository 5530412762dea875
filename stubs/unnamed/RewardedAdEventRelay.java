// Stand-in for the mobile ads service's internal rewarded event hub: fans each event out to the app-facing listeners through its dispatcher (the ads service is not rebuilt here).
package unnamed;

import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.ads.reward.AdMetadataListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardedAdEventRelay extends AdMetadataListener
    implements AdLoadEventListener, AdDisplayEventListener, AdInteractionListener, AdCompletionListener {
  private final List<Object> listeners = new CopyOnWriteArrayList<>();

  /** Any of the listener forms: RewardedAdLoadCallback, RewardedAdCallback, RewardedVideoListener, the two with ids. */
  public void addListener(Object listener) {
    listeners.add(listener);
  }

  public void onAdFailedToLoad(int errorCode) {
    dispatch(RewardedAdLoadCallback.class, new FailedToLoadDispatcher(errorCode));
    dispatch(RewardedVideoListener.class, new VideoFailedToLoadDispatcher(errorCode));
  }

  public void onAdFailedToShow(int errorCode) {
    dispatch(RewardedAdCallback.class, new FailedToShowDispatcher(errorCode));
  }

  public void onRewarded(AdReward reward, String firstId, String secondId) {
    dispatch(RewardedAdCallback.class, new RewardDispatcher(reward));
    dispatch(RewardedVideoListener.class, new RewardAppDispatcher(reward));
    dispatch(RewardWithIdsListener.class, new RewardWithIdsDispatcher(reward, firstId, secondId));
    dispatch(RewardWithIdsAppListener.class, new RewardWithIdsAppDispatcher(reward, firstId, secondId));
  }

  @SuppressWarnings("unchecked")
  private void dispatch(Class<?> form, Dispatcher dispatcher) {
    for (Object listener : listeners) {
      if (form.isInstance(listener)) {
        try {
          dispatcher.dispatch(listener);
        } catch (RemoteException e) {
          Log.w("RewardedAdEventRelay", "listener gone", e);
        }
      }
    }
  }
}
