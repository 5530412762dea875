/*
 * Builds the signal-generation task on each get call. It starts an AdTaskGraph step tagged
 * GENERATE_SIGNALS with the zzaok value, runs SignalService on it, and returns the result as a
 * future bounded by a timeout.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaok;
import com.google.android.gms.internal.ads.zzcxk;

import java.util.concurrent.TimeUnit;

public final class SignalsGeneratorFactory implements BindingFactory {
    private final BindingProvider<AdTaskGraph> builderProvider;
    private final BindingProvider<SignalService> generatorProvider;
    private final BindingProvider<AsyncValue<zzaok>> signalsProvider;

    @Override
    public final Object get() {
        TaskGraph signalsBuilder = builderProvider.get();
        SignalService signalService = generatorProvider.get();
        AsyncValue<zzaok> signals = signalsProvider.get();
        TaskStep future = signalsBuilder.begin(zzcxk.GENERATE_SIGNALS, signals).then(signalService);
        // The timeout is read in seconds from the SIGNALS_TIMEOUT_SECONDS flag on every call. A
        // null future fails the provision check with the given message.
        return ProvisionChecks.checkNotNull(future.withTimeout(ClientConfig.getFlagStore().getValue(ConfigFlags.SIGNALS_TIMEOUT_SECONDS), TimeUnit.SECONDS).toFuture(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SignalsGeneratorFactory(BindingProvider<AdTaskGraph> builderProvider,
                                   BindingProvider<SignalService> generatorProvider,
                                   BindingProvider<AsyncValue<zzaok>> signalsProvider) {
        this.builderProvider = builderProvider;
        this.generatorProvider = generatorProvider;
        this.signalsProvider = signalsProvider;
    }
}
