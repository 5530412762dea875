/*
 * Creates a new DelayedBannerAdLoader on every get() call. It reads the loader factory, the plain
 * banner loader, the failure listener, the scheduler used for timeouts and the async executor from
 * their sources at call time.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class DelayedBannerAdLoaderProvider implements InstanceFactory {
  private final InstanceSource<AdLoaderFactory> adLoaderFactoryProvider;
  private final InstanceSource<BannerAdLoader> bannerLoaderProvider;
  private final InstanceSource<AdLoadListener> listenerProvider;
  private final InstanceSource<ScheduledExecutorService> schedulerProvider;
  private final InstanceSource<AsyncExecutor> asyncExecutorProvider;

  public DelayedBannerAdLoaderProvider(
      InstanceSource<AdLoaderFactory> adLoaderFactoryProvider,
      InstanceSource<BannerAdLoader> bannerLoaderProvider,
      InstanceSource<AdLoadListener> listenerProvider,
      InstanceSource<ScheduledExecutorService> schedulerProvider,
      InstanceSource<AsyncExecutor> asyncExecutorProvider) {
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.bannerLoaderProvider = bannerLoaderProvider;
    this.listenerProvider = listenerProvider;
    this.schedulerProvider = schedulerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public Object get() {
    // Each call builds its own delayed loader. Whether the inner BannerAdLoader is shared depends
    // on what bannerLoaderProvider returns.
    return new DelayedBannerAdLoader(
        adLoaderFactoryProvider.get(),
        bannerLoaderProvider.get(),
        listenerProvider.get(),
        schedulerProvider.get(),
        asyncExecutorProvider.get());
  }
}
