// Stand-in for the mobile ads service's internal precondition checks (the ads service is not rebuilt here).
package unnamed;

public final class Checks {
  public static <T> T checkNotNull(T reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return reference;
  }
}
