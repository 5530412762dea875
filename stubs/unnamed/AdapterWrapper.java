// Stand-in for the mobile ads service's internal mediation adapter with its listener (the ads service is not rebuilt here).
package unnamed;

public class AdapterWrapper<A, L> {
  public final A adapter;
  public final L eventListener;
  public final String adapterId;

  public AdapterWrapper(A adapter, L eventListener, String adapterId) {
    this.adapter = adapter;
    this.eventListener = eventListener;
    this.adapterId = adapterId;
  }
}
