/*
 * Wraps one private SharedPreferences file behind a static instance. init must run before
 * getInstance, which returns null until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The libraries' own settings file; setEnabled switches their stored settings on or off.
 */
public class PreferenceStore {
  private static PreferenceStore instance;
  private final SharedPreferences prefs;

  private PreferenceStore(Context context) {
    prefs = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
  }

  public static void init(Context context) {
    // Using the application context keeps the instance from holding on to an activity.
    instance = new PreferenceStore(context.getApplicationContext());
  }

  public static PreferenceStore getInstance() {
    return instance;
  }

  public void setEnabled(boolean enabled) {
    // apply writes in the background and does not report failure.
    prefs.edit().putBoolean("enabled", enabled).apply();
  }
}
