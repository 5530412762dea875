/*
 * Creates a new BannerAdRenderer on every get() call. Context, version info, the ad loader factory
 * and the executor are read from their sources at call time, so each renderer gets whatever the
 * sources supply then.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

import java.util.concurrent.Executor;

public final class BannerAdRendererFactory implements InstanceFactory {
  private final InstanceSource<Context> contextProvider;
  private final InstanceSource<zzawv> versionInfoProvider;
  private final InstanceSource<AdLoaderFactory> adLoaderFactoryProvider;
  private final InstanceSource<Executor> executorProvider;

  public BannerAdRendererFactory(
      InstanceSource<Context> contextProvider,
      InstanceSource<zzawv> versionInfoProvider,
      InstanceSource<AdLoaderFactory> adLoaderFactoryProvider,
      InstanceSource<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    // No renderer is cached, so repeated calls return separate instances.
    return new BannerAdRenderer(
        contextProvider.get(),
        versionInfoProvider.get(),
        adLoaderFactoryProvider.get(),
        executorProvider.get());
  }
}
