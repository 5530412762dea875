/*
 * Creates a new BasicBannerAdLoader on every get() call, reading each of its five instance sources
 * at that moment. Unlike the provider that builds BannerAdLoader, it passes no response mapper.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BannerAdLoaderProvider implements InstanceFactory {
  private final InstanceSource<BasicAdLoaderFactory> adLoaderFactoryProvider;
  private final InstanceSource<Context> contextProvider;
  private final InstanceSource<Executor> executorProvider;
  private final InstanceSource<AdViewFactory> viewFactoryProvider;
  private final InstanceSource<AdConfig> adConfigProvider;

  public BannerAdLoaderProvider(
      InstanceSource<BasicAdLoaderFactory> adLoaderFactoryProvider,
      InstanceSource<Context> contextProvider,
      InstanceSource<Executor> executorProvider,
      InstanceSource<AdViewFactory> viewFactoryProvider,
      InstanceSource<AdConfig> adConfigProvider) {
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public Object get() {
    // Sources are read in constructor order: loader factory, context, executor, view factory, then
    // config.
    return new BasicBannerAdLoader(
        adLoaderFactoryProvider.get(),
        contextProvider.get(),
        executorProvider.get(),
        viewFactoryProvider.get(),
        adConfigProvider.get());
  }
}
