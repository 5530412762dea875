/*
 * Starts at most one rewarded ad load at a time. loadAd wraps the request, rejects a null zzccm by
 * posting error code 1 to the shared relay, and refuses to start while an earlier load is
 * unfinished. Otherwise it builds a RequestConfig and a component whose event module routes five
 * kinds of events to that relay on the executor, then hands it to the pipeline and keeps the
 * returned future for isLoading.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzapu;
import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztw;

import java.util.concurrent.Executor;

public final class RewardedAdLoader implements AdRequestLoader<LoadedRewardedAd> {
  private final Context context;
  private final Executor executor;
  final RewardedAdEventRelay listener;
  private final SdkComponent sdkComponent;
  final AdLoadPipeline<RewardedAdComponent, LoadedRewardedAd> loaderManager;
  private final RequestConfigBuilder requestFactory;
  /**
   * Null until the first accepted load; afterwards holds the latest future, which isLoading and
   * loadAd check.
   */
  private LoadFuture<LoadedRewardedAd> pendingLoad;
  private final AdLoadOptions options;

  public RewardedAdLoader(Context context, Executor executor, SdkComponent sdkComponent, AdLoadPipeline<RewardedAdComponent, LoadedRewardedAd> loaderManager, RewardedAdEventRelay listener, RequestConfigBuilder requestFactory, AdLoadOptions options) {
    this.context = context;
    this.executor = executor;
    this.sdkComponent = sdkComponent;
    this.loaderManager = loaderManager;
    this.listener = listener;
    this.requestFactory = requestFactory;
    this.options = options;
  }

  @Override
  public final boolean isLoading() {
    return pendingLoad != null && !pendingLoad.isDone();
  }

  @Override
  public final boolean loadAd(zztp request, String adUnitId, AdLoadExtras extras, AdLoadListener<? super LoadedRewardedAd> loadListener) throws RemoteException {
    zzapu rewardedRequest = new zzapu(request, adUnitId);
    // Any other extras, including null, give a null custom URL.
    String customUrl = extras instanceof ContentUrlExtras ? ((ContentUrlExtras) extras).customUrl : null;
    // Checked before the busy check, so a null zzccm reports failure even during a load; the
    // report runs later on the executor.
    if (rewardedRequest.zzccm == null) {
      AdLogger.logError("Ad unit ID should not be null for rewarded video ad.");
      this.executor.execute(() -> listener.onAdFailedToLoad(1));
      return false;
    }
    // A call while busy returns false without notifying any listener.
    if (pendingLoad != null && !pendingLoad.isDone()) {
      return false;
    }
    AdRequestValidator.validate(this.context, rewardedRequest.zzdii.zzcbq);
    RequestConfig requestConfig = this.requestFactory.setAdUnitId(rewardedRequest.zzccm).setSizeInfo(zztw.zzny()).setRequest(rewardedRequest.zzdii).build();
    EventModule.Builder eventModule = new EventModule.Builder();
    eventModule.addLoadEventListener(this.listener, this.executor);
    eventModule.addDisplayEventListener(this.listener, this.executor);
    eventModule.addInteractionListener(this.listener, this.executor);
    eventModule.addMetadataListener(this.listener, this.executor);
    eventModule.addCompletionListener(this.listener, this.executor);
    RewardedAdComponentBuilder componentBuilder = this.sdkComponent.rewardedAdComponentBuilder().setAdModule(new AdModule.Builder().setContext(this.context).setRequestConfig(requestConfig).setCustomUrl(customUrl).setOptions(this.options).build()).setEventModule(eventModule.build());
    this.pendingLoad = this.loaderManager.load(componentBuilder, this.executor);
    // The caller's listener gets the outcome through LoadResultCallback; true means only that the
    // load started.
    FutureCallbacks.addCallback(this.pendingLoad, new LoadResultCallback(this, loadListener), this.executor);
    return true;
  }
}
