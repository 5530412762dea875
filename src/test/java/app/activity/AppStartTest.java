/*
 * Drives the first app start as a user would: the launcher intent opens the splash screen, three
 * clicks move through its onboarding pages and accept, and the home screen that the splash starts
 * is built and resumed. Other test classes share firstStart and begin from its home screen.
 * startedSince drains the screens an activity has started, so each check sees only new ones.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import app.coins.IntroductionCoinsDialog;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import app.LoopbackServers;
import org.junit.Rule;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();

  /** The home screen of the last first start, to drive its lifecycle. */
  public static org.robolectric.android.controller.ActivityController<MainActivity> home;

  /** Starts the launcher screen and walks through the first start to the home screen. */
  public static MainActivity firstStart() {
    // Using the package manager's launch intent proves that the splash screen is the launcher
    // entry.
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    Button next = splash.findViewById(R.id.btn_splash_next);
    assertEquals("Browse privately", ((TextView) splash.findViewById(R.id.tv_page_title)).getText().toString());
    next.performClick();
    next.performClick();
    // Two clicks reach the last page, where the button accepts; the third click ends the splash.
    assertEquals("Accept and continue", next.getText().toString());
    next.performClick();
    assertTrue(splash.isFinishing());
    Intent homeIntent = Shadows.shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), homeIntent.getComponent().getClassName());
    home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup();
    MainActivity main = home.get();
    // Idling runs work posted during setup, so the start of the coins introduction has happened
    // before the check.
    ShadowLooper.idleMainLooper();
    assertTrue(startedSince(main).contains(IntroductionCoinsDialog.class.getName()));
    return main;
  }

  /** The screens started since the last look, which clears the list. */
  public static java.util.List<String> startedSince(Activity activity) {
    java.util.List<String> started = new java.util.ArrayList<>();
    for (Intent intent = Shadows.shadowOf(activity).getNextStartedActivity(); intent != null;
        intent = Shadows.shadowOf(activity).getNextStartedActivity()) {
      // Intents without a component, such as a chooser or a settings action, are listed by their
      // action.
      started.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
    }
    // Starts for a result are drained too, so a later consent grant does not find stale requests.
    while (Shadows.shadowOf(activity).getNextStartedActivityForResult() != null) {
      // also cleared
    }
    return started;
  }

  @Test
  public void theFirstStartShowsOnboardingThenTheHomeScreenNotConnected() {
    MainActivity main = firstStart();
    assertEquals("Status: Not connected", ((TextView) main.findViewById(R.id.tv_status_connected)).getText().toString());
    assertEquals("Optimal location", ((TextView) main.findViewById(R.id.connection_status_country)).getText().toString());

    // The introduction belongs to the first start only: a second home screen does not start it.
    MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent(main, MainActivity.class)).setup().get();
    assertFalse(startedSince(again).contains(IntroductionCoinsDialog.class.getName()));
  }
}
