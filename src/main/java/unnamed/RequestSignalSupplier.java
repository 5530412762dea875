/*
 * Supplies an already-completed value holding a new RequestSignal built from the RequestConfig
 * given at construction; each supply call creates a new signal.
 */
package unnamed;

public final class RequestSignalSupplier implements SignalSupplier<RequestSignal> {
    private final RequestConfig requestConfig;


    @Override
    public final AsyncValue<RequestSignal> supply() {
        return AsyncValues.immediate(new RequestSignal(requestConfig));
    }

    public RequestSignalSupplier(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }
}
