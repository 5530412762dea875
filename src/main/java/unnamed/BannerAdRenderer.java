/*
 * Sends a banner ad request to an adapter, then wraps the adapter's view in an ad component.
 * renderAd starts the adapter's load. renderAdWithResult builds the component from the adapter's
 * view, subscribes a handler for the adapter to the component's load events, points the adapter's
 * event listener at the component, and returns the component's ad.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;
import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzcvr;
import com.google.android.gms.internal.ads.zztw;

import java.util.concurrent.Executor;

/** Renders a banner ad. */
public final class BannerAdRenderer implements AdRenderer {
  private final Context context;
  private final zzawv versionInfo;
  private final AdLoaderFactory adLoaderFactory;
  private final Executor executor;

  public BannerAdRenderer(
      Context context, zzawv versionInfo, AdLoaderFactory adLoaderFactory, Executor executor) {
    this.context = context;
    this.versionInfo = versionInfo;
    this.adLoaderFactory = adLoaderFactory;
    this.executor = executor;
  }

  @Override
  public void renderAd(LoadRequest request, LoadResponse response, AdapterWrapper wrapper)
      throws zzcvr {
    zztw adSize = AdSizes.fromSpecs(context, response.sizeSpecs);
    // When the version value is below 4100000, the older loadAd overload runs without content.
    // Otherwise the adapter also receives the response content converted by ContentConverter.
    if (versionInfo.zzdvt < 4100000) {
      ((BannerAdapter) wrapper.adapter)
          .loadAd(
              context,
              adSize,
              request.details.config.adUnit,
              response.adapterParams.toString(),
              (AdapterCallback) wrapper.eventListener);
      return;
    }
    ((BannerAdapter) wrapper.adapter)
        .loadAd(
            context,
            adSize,
            request.details.config.adUnit,
            response.adapterParams.toString(),
            ContentConverter.convert(response.content),
            (AdapterCallback) wrapper.eventListener);
  }

  @Override
  public Object renderAdWithResult(LoadRequest request, LoadResponse response, AdapterWrapper wrapper)
      throws zzcvr, zzcin {
    // The size spec is the first entry of response.sizeSpecs, so an empty list fails here.
    AdComponent adResult =
        adLoaderFactory.create(
            new LoadContext(request, response, wrapper.adapterId),
            new AdViewSpec(
                ((BannerAdapter) wrapper.adapter).getView(),
                null,
                VideoControllerFromRenderer.create((BannerAdapter) wrapper.adapter),
                response.sizeSpecs.get(0)));

    // The holder's view is set to the same adapter view that was passed into the spec.
    adResult
        .getViewHolder()
        .setView(((BannerAdapter) wrapper.adapter).getView());
    // The component's load events go to a handler wrapping this adapter and run on executor.
    adResult
        .getLoadListeners()
        .subscribe(new AdapterLoadHandler((BannerAdapter) wrapper.adapter), executor);
    ((AdapterEventListener) wrapper.eventListener).setAdListener(adResult.getAdListener());
    return adResult.getAd();
  }
}
