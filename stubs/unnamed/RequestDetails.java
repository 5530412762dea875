// Stand-in for the mobile ads service's internal ad load request details (the ads service is not rebuilt here).
package unnamed;

public class RequestDetails {
  public final RequestConfig config;

  public RequestDetails(RequestConfig config) {
    this.config = config;
  }
}
