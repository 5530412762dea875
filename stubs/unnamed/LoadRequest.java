// Stand-in for the mobile ads service's internal ad load request (the ads service is not rebuilt here).
package unnamed;

public class LoadRequest {
  public final RequestDetails details;

  public LoadRequest(RequestDetails details) {
    this.details = details;
  }
}
