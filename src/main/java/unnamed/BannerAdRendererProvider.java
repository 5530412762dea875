/*
 * Creates a new BannerAdLoader on every get() call from six instance sources. One of them is the
 * mapper that turns a load response into the mapped response handed to the ad container view.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BannerAdRendererProvider implements InstanceFactory {
  private final InstanceSource<AdLoaderFactory> adLoaderFactoryProvider;
  private final InstanceSource<Context> contextProvider;
  private final InstanceSource<Executor> executorProvider;
  private final InstanceSource<AdViewFactory> viewFactoryProvider;
  private final InstanceSource<AdConfig> adConfigProvider;

  /**
   * Supplies the mapper that BannerAdLoader applies to each response when it builds its container
   * view.
   */
  private final InstanceSource<Mapper<LoadResponse, MappedResponse>> requestMapperProvider;

  public BannerAdRendererProvider(
      InstanceSource<AdLoaderFactory> adLoaderFactoryProvider,
      InstanceSource<Context> contextProvider,
      InstanceSource<Executor> executorProvider,
      InstanceSource<AdViewFactory> viewFactoryProvider,
      InstanceSource<AdConfig> adConfigProvider,
      InstanceSource<Mapper<LoadResponse, MappedResponse>> requestMapperProvider) {
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.adConfigProvider = adConfigProvider;
    this.requestMapperProvider = requestMapperProvider;
  }

  @Override
  public Object get() {
    // The argument order follows BannerAdLoader's constructor, which takes the loader factory
    // before the context.
    return new BannerAdLoader(
        adLoaderFactoryProvider.get(),
        contextProvider.get(),
        executorProvider.get(),
        viewFactoryProvider.get(),
        adConfigProvider.get(),
        requestMapperProvider.get());
  }
}
