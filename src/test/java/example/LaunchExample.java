/*
 * Example run that starts the app with its server, feedback and time replacements on loopback,
 * then walks from the launcher screen through each screen it opens and prints the visible texts.
 * Each replacement's address goes into a system property before the application is first
 * requested. After that, launch follows started-activity intents from one screen to the next.
 * print and collect turn a screen's view tree into a single line of text.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import replacement.FeedbackReplacement;
import replacement.SntpReplacement;
import replacement.VpnServerReplacement;

/**
 * Starts the app as its host would: the server, feedback and time replacements on loopback, then
 * the launcher screen (Robolectric creates MyApplication first, once the settings point at them).
 * Each screen the app opens is started in turn and printed with the texts it shows; the user's part
 * is pressing the splash's button until the home screen shows. Run with: mvn -B test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
  @Test
  public void launch() throws Exception {
    VpnServerReplacement servers = new VpnServerReplacement("stubs/servers.json", 0);
    // These properties must be set before RuntimeEnvironment.getApplication() is first called
    // below, because that call creates the application, which reads them.
    System.setProperty("vpn.server.endpoint", servers.getUrl());
    System.setProperty("whatismyip.endpoint", servers.getUrl() + "ip");
    System.setProperty("latestrelease.endpoint", servers.getUrl() + "release");
    FeedbackReplacement feedback = new FeedbackReplacement(0);
    System.setProperty("feedback.endpoint", feedback.getUrl());
    SntpReplacement time = new SntpReplacement(0);
    System.setProperty("ntp.host", time.getHost());
    try {
      Intent next = RuntimeEnvironment.getApplication().getPackageManager()
          .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
      // The walk is capped at five screens, and it stops early once a screen finishes without
      // starting another.
      for (int screens = 0; next != null && screens < 5; screens++) {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        print(screen);
        View button = screen.findViewById(R.id.btn_splash_next);
        // Presses the splash button until the screen finishes, printing after each press. Screens
        // without that button are printed once and not pressed.
        while (button != null && !screen.isFinishing()) {
          button.performClick();
          print(screen);
        }
        // Follows the intent the finishing screen started. A screen that stays open ends the walk.
        next = screen.isFinishing() ? Shadows.shadowOf(screen).getNextStartedActivity() : null;
      }
    } finally {
      servers.stop();
      feedback.stop();
      time.stop();
    }
  }

  private static void print(Activity screen) {
    List<String> texts = new ArrayList<>();
    collect(screen.getWindow().getDecorView(), texts);
    // Prints one line per screen: its class name, then its texts in tree order, separated by " |
    // ".
    System.out.println(screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
  }

  /**
   * Depth-first walk of the view tree. A view that is not VISIBLE cuts off its whole subtree, so
   * text inside a hidden container is never printed. Empty texts are skipped.
   */
  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
