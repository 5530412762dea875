/*
 * Process-wide event logger. getInstance returns null until init has run. log rewrites the name
 * and sends the event with no parameters.
 */
package app.utils;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's named analytics events. Names are cut to the analytics rules: letters, digits
 * and underscores, starting with a letter, at most 40 characters.
 */
public final class AppLogEvent {
  private static AppLogEvent instance;
  private final FirebaseAnalytics analytics;

  private AppLogEvent(Context context) {
    analytics = FirebaseAnalytics.getInstance(context);
  }

  public static void init(Context context) {
    instance = new AppLogEvent(context.getApplicationContext());
  }

  public static AppLogEvent getInstance() {
    return instance;
  }

  public void log(String eventName) {
    // Example: "2nd-screen open" becomes "2nd_screen_open", then "E_2nd_screen_open" because it
    // starts with a digit. A null or empty name gives "E_".
    String name = eventName == null ? "" : eventName.replaceAll("[^A-Za-z0-9_]", "_");
    if (name.isEmpty() || !Character.isLetter(name.charAt(0))) {
      name = "E_" + name;
    }
    // The cut comes after the prefix, so a name of 45 characters including the added E_ is sent as
    // its first 40.
    analytics.logEvent(name.length() > 40 ? name.substring(0, 40) : name, new Bundle());
  }
}
