// Stand-in for the mobile ads service's internal preprocessing signal step (the ads service is not rebuilt here).
package unnamed;

public interface PreprocessingSupplier<T> extends SignalSupplier<T> {
}
