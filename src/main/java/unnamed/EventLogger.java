/*
 * A fluent chain gathers the type, delay and string parameters, and send() posts one job to the
 * main thread. That job logs the event, hands any referrer to AppConfig, then marks the type sent.
 * The type is read when the job runs, so setType on the same logger before then changes what a
 * pending job logs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.concurrent.TimeUnit;

/**
 * Sends one of the start-up events (type 0 install, 1 timed, 2 third) to analytics, after an
 * optional delay, and records it in AppConfig as sent. An install event with a "referrer" stores
 * its attribution.
 */
public class EventLogger {
  private final Context context;
  private final Bundle params = new Bundle();
  private int type;
  private long delayMillis;

  private EventLogger(Context context) {
    // The application context is kept because the job may run after the calling screen is gone.
    this.context = context.getApplicationContext();
  }

  public static EventLogger with(Context context) {
    return new EventLogger(context);
  }

  public EventLogger setType(int type) {
    this.type = type;
    return this;
  }

  public EventLogger setDelay(long delay, TimeUnit unit) {
    // Example: setDelay(3, SECONDS) stores 3000. With no call the delay stays 0, and the job runs
    // on a later turn of the main loop.
    this.delayMillis = unit.toMillis(delay);
    return this;
  }

  public EventLogger put(String key, String value) {
    params.putString(key, value);
    return this;
  }

  public void send() {
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      FirebaseAnalytics.getInstance(context).logEvent("startup_event_" + type, params);
      AppConfig config = AppConfig.getInstance();
      if (params.containsKey("referrer")) {
        config.handleReferrer(params.getString("referrer"));
      }
      config.markEventSent(type);
    }, delayMillis);
  }
}
