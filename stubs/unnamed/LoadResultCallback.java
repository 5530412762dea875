// Stand-in for the mobile ads service's internal rewarded load outcome: the loaded ad to the caller, a failure's code to the relay and the caller (the ads service is not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zzcce;

final class LoadResultCallback implements ResultCallback<LoadedRewardedAd> {
  private final RewardedAdLoader loader;
  private final AdLoadListener<? super LoadedRewardedAd> listener;

  LoadResultCallback(RewardedAdLoader loader, AdLoadListener<? super LoadedRewardedAd> listener) {
    this.loader = loader;
    this.listener = listener;
  }

  @Override
  public void onSuccess(LoadedRewardedAd ad) {
    listener.onAdLoaded(ad);
  }

  @Override
  public void onFailure(Throwable t) {
    int code = zzcce.zzd(t);
    loader.listener.onAdFailedToLoad(code);
    listener.onAdFailedToLoad(code);
  }
}
