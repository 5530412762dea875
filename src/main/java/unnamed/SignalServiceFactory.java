/*
 * Binding factory that creates a new SignalService on each get call, pulling an Executor and a
 * SignalCollector from their providers at that moment rather than at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SignalServiceFactory implements BindingFactory {
    private final BindingProvider<Executor> executorProvider;
    private final BindingProvider<SignalCollector> signalServiceProvider;

    @Override
    public final Object get() {
        return new SignalService(executorProvider.get(), signalServiceProvider.get());
    }

    public SignalServiceFactory(BindingProvider<Executor> executorProvider, BindingProvider<SignalCollector> signalServiceProvider) {
        this.executorProvider = executorProvider;
        this.signalServiceProvider = signalServiceProvider;
    }
}
