/*
 * Formats both totals once in the constructor, so the getters only return stored text.
 */
package unnamed;

import java.util.Locale;

/**
 * Upload and download totals of a VPN session, as text such as "512KB" or "12.3MB".
 */
public class TrafficInfo {
  private final String upload;
  private final String download;

  public TrafficInfo(long uploadBytes, long downloadBytes) {
    this.upload = format(uploadBytes);
    this.download = format(downloadBytes);
  }

  public String getUpload() {
    return upload;
  }

  public String getDownload() {
    return download;
  }

  static String format(long bytes) {
    if (bytes < 1024 * 1024) {
      // Integer division truncates and negative values clamp to 0, e.g. 1536 bytes gives "1KB" and
      // -5 gives "0KB".
      return Math.max(0, bytes) / 1024 + "KB";
    }
    if (bytes < 1024L * 1024 * 1024) {
      return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
    }
    // Values of 1024³ bytes or more use two decimals, e.g. 1610612736 bytes gives "1.50GB".
    return String.format(Locale.US, "%.2fGB", bytes / (1024.0 * 1024 * 1024));
  }
}
