/*
 * Receives the remote adapter's load result. On success it unwraps the view into the renderer's
 * view field and signals that the ad loaded. On failure it reports error code 0 and ignores the
 * message.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

final class NativeAdLoadCallback extends RemoteAdCallback {
  private final NativeAdRenderer renderer;
  private AdapterWrapper<RemoteAdapter, AdapterEventListener> listener;

  NativeAdLoadCallback(NativeAdRenderer renderer, AdapterWrapper listener) {
    this.renderer = renderer;
    this.listener = listener;
  }

  @Override
  public void onViewLoaded(RemoteObject view) throws RemoteException {
    // renderAdWithResult reads this field later, so the view is only available after this callback
    // has run.
    renderer.view = (View) RemoteWrapper.unwrap(view);
    listener.eventListener.onAdLoaded();
  }

  @Override
  public void onLoadFailed(String message) throws RemoteException {
    listener.eventListener.onAdFailedToLoad(0);
  }
}
