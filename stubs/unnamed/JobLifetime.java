// Replacement for Firebase JobDispatcher's Lifetime (not served here).
package unnamed;

public final class JobLifetime {
  public static final int UNTIL_NEXT_BOOT = 1;
  public static final int FOREVER = 2;
}
