/*
 * Supplies a StringSignal once the string value is available, running StringSignalMapper on the
 * given executor. Each supply call starts a new transform of the same stringSupplier value.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StringSignalSupplier implements SignalSupplier<Object> {
    private final AsyncValue<String> stringSupplier;
    private final Executor executor;

    @Override
    public final AsyncValue<Object> supply() {
        return AsyncValues.transformAsync(stringSupplier, StringSignalMapper.INSTANCE, executor);
    }

    public StringSignalSupplier(AsyncValue<String> stringSupplier,
                                Executor executor) {
        this.stringSupplier = stringSupplier;
        this.executor = executor;
    }
}
