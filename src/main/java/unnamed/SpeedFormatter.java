/*
 * Chooses the unit by thresholds of 1024 KB/s and 1024×1024 KB/s. Locale.US keeps a dot as the
 * decimal mark, e.g. 1536 gives "1.5 MB/s".
 */
package unnamed;

import java.util.Locale;

/**
 * Writes a speed in KB/s as "N KB/s", or in MB/s or GB/s with one decimal.
 */
public class SpeedFormatter {
  public static String format(long kilobytesPerSecond) {
    if (kilobytesPerSecond < 1024) {
      return kilobytesPerSecond + " KB/s";
    }
    if (kilobytesPerSecond < 1024 * 1024) {
      return String.format(Locale.US, "%.1f MB/s", kilobytesPerSecond / 1024.0);
    }
    return String.format(Locale.US, "%.1f GB/s", kilobytesPerSecond / (1024.0 * 1024));
  }
}
