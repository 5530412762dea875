// Stand-in for the mobile ads service's internal request signal (the ads service is not rebuilt here).
package unnamed;

public interface BundleSignal {
  /** Writes this signal's keys into the request Bundle. */
  void writeTo(Object target);
}
