// Stand-in for the mobile ads service's internal ads logger (the ads service is not rebuilt here).
package unnamed;

import android.util.Log;

public final class AdLogger {
  public static void logError(String message) {
    Log.e("Ads", message);
  }
}
