/*
 * Creates a new NativeAdRenderer on every get() call. Each instance has its own view field, so a
 * loaded view never carries over from one instance to another.
 */
package unnamed;

import android.content.Context;

public final class NativeAdRendererProvider implements InstanceFactory {
  private final InstanceSource<Context> contextProvider;
  private final InstanceSource<AdLoaderFactory> adLoaderFactoryProvider;

  public NativeAdRendererProvider(
      InstanceSource<Context> contextProvider, InstanceSource<AdLoaderFactory> adLoaderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
  }

  @Override
  public Object get() {
    return new NativeAdRenderer(contextProvider.get(), adLoaderFactoryProvider.get());
  }
}
