/*
 * Binding factory whose get call builds a new StringSignalSupplier from the current values of both
 * providers. Instances come only from create, which takes the same two providers as the private
 * constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StringSignalSupplierFactory implements BindingFactory {
    private final BindingProvider<AsyncValue<String>> stringSupplierProvider;
    private final BindingProvider<Executor> executorProvider;

    public static StringSignalSupplierFactory create(BindingProvider<AsyncValue<String>>
                                                             stringSupplierProvider, BindingProvider<Executor> executorProvider) {

        StringSignalSupplierFactory factory = new StringSignalSupplierFactory(stringSupplierProvider, executorProvider);
        return factory;
    }

    @Override
    public final Object get() {
        // The providers are queried at get time, so each supplier sees whatever string value and
        // executor they return at that moment.
        return new StringSignalSupplier(
                stringSupplierProvider.get(),
                executorProvider.get());
    }

    private StringSignalSupplierFactory(BindingProvider<AsyncValue<String>>
                                                stringSupplierProvider,
                                        BindingProvider<Executor> executorProvider) {

        this.stringSupplierProvider = stringSupplierProvider;
        this.executorProvider = executorProvider;
    }
}
