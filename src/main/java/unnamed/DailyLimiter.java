/*
 * Stores the time of the last passing check in preferences. A check passes once at least interval
 * ms have gone by, and each pass restarts the wait.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells whether the set interval has passed since it last said so.
 */
public class DailyLimiter {
  private final SharedPreferences prefs;
  private long interval;

  public DailyLimiter(Context context) {
    prefs = context.getSharedPreferences("daily_limiter", Context.MODE_PRIVATE);
  }

  public void setInterval(long intervalMillis) {
    this.interval = intervalMillis;
  }

  public boolean isIntervalPassed() {
    long now = System.currentTimeMillis();
    // With interval 86,400,000 and a last pass 10 hours ago, 36,000,000 < 86,400,000, so the check
    // fails. The first check ever compares with 0 and passes.
    if (now - prefs.getLong("last", 0) < interval) {
      return false;
    }
    prefs.edit().putLong("last", now).apply();
    return true;
  }
}
