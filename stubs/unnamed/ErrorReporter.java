// Stand-in for the mobile ads service's internal error reporter: errors go to the log (the ads service is not rebuilt here).
package unnamed;

import android.util.Log;

public final class ErrorReporter {
  public static void report(Throwable error, String tag) {
    Log.e("ErrorReporter", tag, error);
  }
}
