// Stand-in for the mobile ads service's internal ad content converter (the ads service is not rebuilt here).
package unnamed;

public final class ContentConverter {
  /** The markup an adapter renders. */
  public static String convert(ResponseContent content) {
    return content == null ? null : content.contentBody;
  }
}
