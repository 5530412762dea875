// Stand-in for the mobile ads service's internal synchronous step (the ads service is not rebuilt here).
package unnamed;

public interface SyncFunction<I, O> {
  O apply(I input);
}
