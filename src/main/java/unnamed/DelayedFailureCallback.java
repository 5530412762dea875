/*
 * On failure, passes the listener an error value derived from the throwable and reports the
 * throwable. On success, marks the banner ad as loaded.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcce;

final class DelayedFailureCallback implements ResultCallback {
  private final DelayedBannerAdLoader loader;

  DelayedFailureCallback(DelayedBannerAdLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onFailure(Throwable t) {
    loader.listener.onAdFailedToLoad(zzcce.zzd(t));
    ErrorReporter.report(t, "DelayedBannerAd.onFailure");
  }

  @Override
  public void onSuccess(Object ad) {
    ((BannerAd) ad).markLoaded();
  }
}
