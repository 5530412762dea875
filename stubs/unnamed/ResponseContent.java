// Stand-in for the mobile ads service's internal ad response content: the markup and its base URL (the ads service is not rebuilt here).
package unnamed;

public class ResponseContent {
  public final String contentBase;
  public final String contentBody;

  public ResponseContent(String contentBase, String contentBody) {
    this.contentBase = contentBase;
    this.contentBody = contentBody;
  }
}
