/*
 * Holds one onboarding page's data in final fields, set once in the constructor. The fields are
 * package-private, so code in the same package reads them directly.
 */
package unnamed;

import net.valvinex.support.ui.TextConfig;

/**
 * One onboarding page of the splash: its title, description and picture, with the title's and
 * description's styles.
 */
public class OnboardingPage {
  final String title;
  final String description;
  final int imageRes;
  /**
   * The two TextConfig objects are stored as passed, not copied, so later changes to them show on
   * the page.
   */
  final TextConfig titleConfig;
  final TextConfig descriptionConfig;

  public OnboardingPage(String title, String description, int imageRes, TextConfig titleConfig, TextConfig descriptionConfig) {
    this.title = title;
    this.description = description;
    this.imageRes = imageRes;
    this.titleConfig = titleConfig;
    this.descriptionConfig = descriptionConfig;
  }
}
