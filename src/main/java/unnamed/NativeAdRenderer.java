/*
 * Renders a native ad through a remote adapter in two steps. renderAd sets the adapter key and
 * requests the ad, passing a NativeAdLoadCallback that stores the loaded view in the view field.
 * renderAdWithResult then builds an ad component around that stored view, points the adapter's
 * event listener at the component, and returns the component's ad.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzcvr;

public final class NativeAdRenderer implements AdRenderer {
  private final Context context;
  private final AdLoaderFactory adLoaderFactory;
  /**
   * Written by NativeAdLoadCallback. It stays null until the adapter reports a loaded view.
   */
  View view;

  public NativeAdRenderer(Context context, AdLoaderFactory adLoaderFactory) {
    this.context = context;
    this.adLoaderFactory = adLoaderFactory;
  }

  @Override
  public void renderAd(LoadRequest request, LoadResponse response, AdapterWrapper wrapper)
      throws zzcvr {
    // The adapter key is set on the adapter before requestAd is called on it.
    try {
      ((RemoteAdapter) wrapper.adapter).setAdapterKey(response.adapterKey);
      ((RemoteAdapter) wrapper.adapter)
          .requestAd(
              response.adMarkup,
              response.adapterParams.toString(),
              request.details.config.adUnit,
              RemoteWrapper.wrap(context),
              new NativeAdLoadCallback(this, wrapper),
              (AdapterCallback) wrapper.eventListener,
              request.details.config.adOptions);
    } catch (RemoteException e) {
      // Any RemoteException from either call is rethrown wrapped in zzcvr.
      throw new zzcvr(e);
    }
  }

  @Override
  public Object renderAdWithResult(LoadRequest request, LoadResponse response, AdapterWrapper wrapper)
      throws zzcvr, zzcin {
    AdComponent adResult =
        adLoaderFactory.create(
            new LoadContext(request, response, wrapper.adapterId),
            new AdViewSpec(
                view,
                null,
                () -> {
                  // The controller is fetched only when the supplier is called, and a
                  // RemoteException at that point is rethrown wrapped in zzcvr.
                  try {
                    return ((RemoteAdapter) wrapper.adapter).getVideoController();
                  } catch (RemoteException e) {
                    throw new zzcvr(e);
                  }
                },
                response.sizeSpecs.get(0)));

    adResult
        .getViewHolder()
        .setView(view);
    ((AdapterEventListener) wrapper.eventListener).setAdListener(adResult.getAdListener());
    return adResult.getAd();
  }
}
