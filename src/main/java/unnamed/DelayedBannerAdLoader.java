/*
 * Wraps BannerAdLoader for requests whose config carries a delay trigger. load builds a spec that
 * pairs the trigger with a deferred task. The task runs the banner load with a timeout of
 * response.timeoutSeconds and passes the outcome to DelayedFailureCallback. The spec goes to a new
 * ad component, and the future from its loadAd is returned.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Loads delayed banner ads. */
public final class DelayedBannerAdLoader implements AdLoadStrategy<BannerAd> {
  private final AdLoaderFactory adLoaderFactory;
  private final BannerAdLoader bannerLoader;
  /**
   * Package-private so that DelayedFailureCallback can report load failures through it.
   */
  final AdLoadListener listener;
  private final ScheduledExecutorService scheduler;
  private final AsyncExecutor asyncExecutor;

  public DelayedBannerAdLoader(
      AdLoaderFactory adLoaderFactory,
      BannerAdLoader bannerLoader,
      AdLoadListener listener,
      ScheduledExecutorService scheduler,
      AsyncExecutor asyncExecutor) {
    this.adLoaderFactory = adLoaderFactory;
    this.bannerLoader = bannerLoader;
    this.listener = listener;
    this.scheduler = scheduler;
    this.asyncExecutor = asyncExecutor;
  }

  @Override
  public boolean canLoad(LoadRequest request, LoadResponse response) {
    // Requires a delay trigger in addition to everything the plain banner loader needs.
    return request.details.config.getDelayTrigger() != null && this.bannerLoader.canLoad(request, response);
  }

  @Override
  public ResultFuture<BannerAd> load(LoadRequest request, final LoadResponse response) {
    return asyncExecutor.submit(
        () -> {
          // The lambda is not called here. The spec holds it, so the banner load and its timeout
          // start only when it is invoked.
          final DelayedAdSpec adSpec =
              new DelayedAdSpec(
                  request.details.config.getDelayTrigger(),
                  () ->
                      FutureUtil.addCallback(
                              FutureUtil.withTimeout(
                                      bannerLoader.load(request, response),
                                      response.timeoutSeconds,
                                      TimeUnit.SECONDS,
                                      scheduler),
                              new DelayedFailureCallback(this),
                              asyncExecutor));
          return adLoaderFactory
              .create(new LoadContext(request, response, null), adSpec)
              .loadAd();
        });
  }
}
