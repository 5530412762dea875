/*
 * Keeps install attribution and one-time event flags in the app_config preferences, behind a
 * static instance. init must create that instance, and getInstance returns null until it does.
 * handleReferrer parses a referrer and marks it handled. The event getters read the flags event_0
 * to event_2, which markEventSent sets.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.firebase.FirebaseApp;

/**
 * Install attribution and the start-up events already sent, kept across runs. Without a referrer
 * the install counts as organic ("google-play").
 */
public class AppConfig {
  private static AppConfig instance;
  private final SharedPreferences prefs;

  private AppConfig(Options options) {
    prefs = options.context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
  }

  public static void init(Options options) {
    instance = new AppConfig(options);
  }

  public static AppConfig getInstance() {
    return instance;
  }

  public String getSource() {
    // This default comes back until a referrer with a utm_source has been handled.
    return prefs.getString("source", "google-play");
  }

  public String getCampaign() {
    return prefs.getString("campaign", "");
  }

  public boolean isReferrerHandled() {
    return prefs.getBoolean("referrer_handled", false);
  }

  /** Stores the utm_source and utm_campaign of an install referrer, once. */
  void handleReferrer(String referrer) {
    SharedPreferences.Editor editor = prefs.edit().putBoolean("referrer_handled", true);
    // A null referrer still marks the referrer as handled, storing nothing. For example,
    // utm_source=ads&utm_medium=cpc&utm_campaign=spring stores source ads and campaign spring;
    // utm_medium is ignored.
    for (String part : referrer == null ? new String[0] : referrer.split("&")) {
      // The limit of 2 keeps any '=' inside the value: utm_campaign=a=b stores a=b. Parts without
      // '=' are skipped.
      String[] pair = part.split("=", 2);
      if (pair.length == 2 && pair[0].equals("utm_source")) {
        editor.putString("source", pair[1]);
      } else if (pair.length == 2 && pair[0].equals("utm_campaign")) {
        editor.putString("campaign", pair[1]);
      }
    }
    editor.apply();
  }

  public boolean isFirstEventSent() {
    return prefs.getBoolean("event_0", false);
  }

  public boolean isTimedEventSent() {
    return prefs.getBoolean("event_1", false);
  }

  public boolean isThirdEventSent() {
    return prefs.getBoolean("event_2", false);
  }

  void markEventSent(int type) {
    prefs.edit().putBoolean("event_" + type, true).apply();
  }

  public static class Options {
    final Context context;

    public Options(Context context, String appKey) {
      // Only the application context is kept, so the long-lived instance holds no activity.
      this.context = context.getApplicationContext();
    }

    public Options setFirebaseApp(FirebaseApp firebaseApp) {
      return this;
    }
  }
}
