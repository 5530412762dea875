/*
 * Holds the terms and policy URLs with chaining setters. ConsentHelper keeps it, and
 * AdSplashActivity shows both links.
 */
package unnamed;

/**
 * The links the policy consent shows: the terms and the privacy policy.
 */
public class ConsentConfig {
  String termsUrl;
  String policyUrl;

  public ConsentConfig setTermsUrl(String termsUrl) {
    this.termsUrl = termsUrl;
    return this;
  }

  public ConsentConfig setPolicyUrl(String policyUrl) {
    this.policyUrl = policyUrl;
    return this;
  }
}
