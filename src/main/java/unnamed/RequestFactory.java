/*
 * Binding factory whose get call reads the current RequestConfig from its provider and wraps it in
 * a new RequestSignalSupplier; create is the only public way to build one.
 */
package unnamed;

public final class RequestFactory implements BindingFactory {
    private final BindingProvider<RequestConfig> requestProvider;

    public static RequestFactory create(BindingProvider<RequestConfig> requestProvider) {
        return new RequestFactory(requestProvider);
    }

    @Override
    public final Object get() {
        return new RequestSignalSupplier(requestProvider.get());
    }

    private RequestFactory(BindingProvider<RequestConfig> requestProvider) {
        this.requestProvider = requestProvider;
    }
}
