/*
 * Creates RewardedAdLoader instances for injection, holding one provider per constructor argument.
 * Each get() asks every provider for a value and builds a new loader, so whether loaders share a
 * context, relay or pipeline depends on what the providers return.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RewardedAdLoaderFactory implements InstanceProvider {
  private final TypedProvider<Context> contextProvider;
  private final TypedProvider<Executor> executorProvider;
  private final TypedProvider<RewardedAdEventRelay> listenerProvider;
  private final TypedProvider<SdkComponent> sdkComponentProvider;
  private final TypedProvider<AdLoadPipeline<RewardedAdComponent, LoadedRewardedAd>> loaderManagerProvider;
  private final TypedProvider<RequestConfigBuilder> requestFactoryProvider;
  private final TypedProvider<AdLoadOptions> optionsProvider;

  /**
   * Parameter order matches the loader's constructor, with the listener provider after the
   * pipeline provider, rather than the field order.
   */
  public RewardedAdLoaderFactory(TypedProvider<Context> contextProvider, TypedProvider<Executor> executorProvider, TypedProvider<SdkComponent> sdkComponentProvider, TypedProvider<AdLoadPipeline<RewardedAdComponent, LoadedRewardedAd>> loaderManagerProvider, TypedProvider<RewardedAdEventRelay> listenerProvider, TypedProvider<RequestConfigBuilder> requestFactoryProvider, TypedProvider<AdLoadOptions> optionsProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.sdkComponentProvider = sdkComponentProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.listenerProvider = listenerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Returns a new loader on every call; nothing is cached here.
   */
  @Override
  public final Object get() {
    return new RewardedAdLoader(this.contextProvider.get(), this.executorProvider.get(), this.sdkComponentProvider.get(), this.loaderManagerProvider.get(), this.listenerProvider.get(), this.requestFactoryProvider.get(), this.optionsProvider.get());
  }
}
