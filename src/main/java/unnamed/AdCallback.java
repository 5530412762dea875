/*
 * Base for something shown only on every interval-th check. Its counter lives in the ad_gate
 * preferences under key, so it persists across runs. AdGate calls countAndCheck, which increments
 * and stores the counter. A subclass calls markShown after showing, which resets the counter to 0
 * and sets the shown flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What a gated thing does when it is due (onShow) or not (onSkip). It is due on every
 * interval-th check since it was last shown; markShown() records a show.
 */
public abstract class AdCallback {
  private final SharedPreferences prefs;
  final String key;
  private final int interval;

  public AdCallback(Context context, String key, int interval) {
    this.prefs = context.getSharedPreferences("ad_gate", Context.MODE_PRIVATE);
    this.key = key;
    this.interval = interval;
  }

  public abstract void onShow();

  public abstract void onSkip();

  public void markShown() {
    prefs.edit().putInt(key, 0).putBoolean(key + "_shown", true).apply();
  }

  /** Counts this check and tells whether the thing is due. */
  boolean countAndCheck() {
    int count = prefs.getInt(key, 0) + 1;
    prefs.edit().putInt(key, count).apply();
    return isDue(count, prefs.getBoolean(key + "_shown", false));
  }

  boolean isDue(int count, boolean shownBefore) {
    // With interval 3 and a fresh counter, checks see 1, 2 and 3, so the third check is due. The
    // count keeps rising until markShown resets it, so every later check stays due.
    return count >= interval;
  }
}
