// Stand-in for the mobile ads service's internal ad load context (the ads service is not rebuilt here).
package unnamed;

public class LoadContext {
  public final LoadRequest request;
  public final LoadResponse response;
  public final String adapterId;

  public LoadContext(LoadRequest request, LoadResponse response, String adapterId) {
    this.request = request;
    this.response = response;
    this.adapterId = adapterId;
  }
}
