// Replacement for TrueTime's clock (not served here): the device time corrected by the offset
// that the last successful NtpClient query measured.
package unnamed;

import java.util.Date;

public class NetworkTime {
  private static volatile Long offsetMillis;

  static void setOffset(long millis) {
    offsetMillis = millis;
  }

  public static boolean isInitialized() {
    return offsetMillis != null;
  }

  /** The network time; throws IllegalStateException before a query has succeeded. */
  public static Date now() {
    Long offset = offsetMillis;
    if (offset == null) {
      throw new IllegalStateException("NetworkTime is not initialized");
    }
    // Device clock changes shift this, unlike TrueTime, which uses uptime.
    return new Date(System.currentTimeMillis() + offset);
  }
}
