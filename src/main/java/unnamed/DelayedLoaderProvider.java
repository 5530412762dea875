/*
 * Creates a new DelayedLoader on every get() call, passing the context, executor, render
 * dependencies and request spec read from their sources at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DelayedLoaderProvider implements InstanceFactory {
  private final InstanceSource<Context> contextProvider;

  private final InstanceSource<Executor> executorProvider;

  private final InstanceSource<RenderDependencies> dependencyProvider;

  private final InstanceSource<RequestSpec> requestProvider;

  public DelayedLoaderProvider(
      InstanceSource<Context> contextProvider,
      InstanceSource<Executor> executorProvider,
      InstanceSource<RenderDependencies> dependencyProvider,
      InstanceSource<RequestSpec> requestProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.dependencyProvider = dependencyProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so repeated calls return separate loaders.
    return new DelayedLoader(
        contextProvider.get(),
        executorProvider.get(),
        dependencyProvider.get(),
        requestProvider.get());
  }
}
