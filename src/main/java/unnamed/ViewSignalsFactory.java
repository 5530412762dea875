/*
 * Binding factory that builds a new ViewSignals on each get call from four providers: a
 * SignalSource, a Context, the RequestConfig and a ViewGroup. Nothing is cached, and each provider
 * is asked again on every call, in that argument order. Any per-call change in their values
 * therefore reaches the new ViewSignals.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewSignalsFactory implements BindingFactory {
    private final BindingProvider<SignalSource> sourceProvider;

    private final BindingProvider<Context> contextProvider;

    private final BindingProvider<RequestConfig> requestProvider;

    private final BindingProvider<ViewGroup> viewGroupProvider;

    @Override
    public final Object get() {
        return new ViewSignals(sourceProvider.get(),
                contextProvider.get(),
                requestProvider.get(),
                viewGroupProvider.get());
    }

    public ViewSignalsFactory(BindingProvider<SignalSource> sourceProvider,
                              BindingProvider<Context> contextProvider,
                              BindingProvider<RequestConfig> requestProvider,
                              BindingProvider<ViewGroup> viewGroupProvider) {
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
        this.viewGroupProvider = viewGroupProvider;
    }
}
