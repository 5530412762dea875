// Stand-in for the mobile ads service's internal Bundle helpers (the ads service is not rebuilt here).
package unnamed;

import android.os.Bundle;

public final class BundleUtils {
  public static void putIf(Bundle bundle, String key, String value, boolean condition) {
    if (condition) {
      bundle.putString(key, value);
    }
  }

  public static void putIf(Bundle bundle, String key, Boolean value, boolean condition) {
    if (condition) {
      bundle.putBoolean(key, value);
    }
  }

  public static void putIfPresent(Bundle bundle, String key, String value) {
    if (value != null) {
      bundle.putString(key, value);
    }
  }
}
