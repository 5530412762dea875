/*
 * Extras carrying a custom URL that RewardedAdLoader passes into its ad module.
 */
package unnamed;

public final class ContentUrlExtras extends AdLoadExtras {
  public final String customUrl;

  public ContentUrlExtras(String customUrl) {
    this.customUrl = customUrl;
  }
}
