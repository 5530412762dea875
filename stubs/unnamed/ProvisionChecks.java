// Stand-in for the mobile ads service's internal provision checks (the ads service is not rebuilt here).
package unnamed;

public final class ProvisionChecks {
  public static <T> T checkNotNull(T reference, String message) {
    return Checks.checkNotNull(reference, message);
  }
}
