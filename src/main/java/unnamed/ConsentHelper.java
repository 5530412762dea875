/*
 * Static holder of the consent links. It starts with an empty config, so both getters return null
 * until init replaces it.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the consent links for the screen that asks the user to accept the policy.
 */
public class ConsentHelper {
  private static ConsentConfig config = new ConsentConfig();

  public static void init(Context context, ConsentConfig consentConfig) {
    config = consentConfig;
  }

  public static String getTermsUrl() {
    return config.termsUrl;
  }

  public static String getPolicyUrl() {
    return config.policyUrl;
  }
}
