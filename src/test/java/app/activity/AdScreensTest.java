/*
 * Robolectric tests of the ad screens, the shipped remote-config defaults and the ad gate's
 * counting. Each test runs under LoopbackServers and ends with both test fills off, so a fill
 * switched on in one test does not reach the next. Screens are built from their intents, the
 * fallback outcome is read back from the log, and the gate is driven with callbacks that record
 * each show or skip as one character.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import app.service.MyMessagingService;
import com.admatrix.AdMatrix;
import com.google.android.gms.ads.MobileAds;
import io.reactivex.android.messaging.RxMessaging;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import unnamed.AdCallback;
import unnamed.AdGate;
import unnamed.RateAdCallback;
import unnamed.RemoteConfig;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  @After
  public void noFill() {
    MobileAds.setTestFill(false);
    AdMatrix.setTestFill(false);
  }

  private static A1Activity openA1(String adUnitId) {
    // The ad unit id travels as an intent extra; both an empty id and a non-empty one are used
    // below.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), A1Activity.class).putExtra("ad_unit_id", adUnitId);
    return Robolectric.buildActivity(A1Activity.class, intent).setup().get();
  }

  /** What the log says of the fallback ad: "fallback failed: <code>" when nothing fills, "shown fallback" when shown. */
  public static List<String> fallbackLog() {
    // ShadowLog keeps a test's logs, so each call returns every fallback line so far, in order.
    return ShadowLog.getLogs().stream().map(log -> log.msg).filter(msg -> msg.contains("fallback")).collect(Collectors.toList());
  }

  /** Delivers an activity push message that names A2, and starts the screen it opens. */
  private static A2Activity a2FromAPush() {
    Context app = RuntimeEnvironment.getApplication();
    // Starting the service with an activity-type push that names A2 makes the app start that
    // screen, which is then taken from the application's list of started screens.
    Robolectric.buildService(MyMessagingService.class, new Intent(app, MyMessagingService.class)
        .putExtra("type", RxMessaging.ACTIVITY_MSG).putExtra("activity", A2Activity.class.getName())).create().startCommand(0, 1);
    return Robolectric.buildActivity(A2Activity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
  }

  @Test
  public void theAdScreensShowTheFallbackAdWithFillAndCloseWithoutIt() {
    // Without fill, each screen finishes at once after one failed fallback attempt.
    assertTrue(openA1("").isFinishing());
    assertTrue(openA1("unit").isFinishing());
    assertTrue(a2FromAPush().isFinishing());
    String noFill = "fallback failed: " + AdMatrix.FAILED_NO_FILL;
    assertEquals(List.of(noFill, noFill, noFill), fallbackLog());

    AdMatrix.setTestFill(true);
    // With fallback fill the log changes, yet A2 still finishes.
    assertTrue(a2FromAPush().isFinishing());
    assertEquals(List.of(noFill, noFill, noFill, "shown fallback"), fallbackLog());
  }

  @Test
  public void aFilledInterstitialIsShownAndTheScreenStays() {
    MobileAds.setTestFill(true);
    // With interstitial fill, A1 stays open.
    assertFalse(openA1("unit").isFinishing());
  }

  @Test
  public void remoteConfigAnswersFromTheShippedDefaults() {
    RemoteConfig config = RemoteConfig.getInstance();
    assertTrue(config.isEnabled("reward_coins_live"));
    assertTrue(config.isAdLive("nt_exit_app_live"));
    assertFalse(config.getBoolean("force_update"));
    assertEquals(1, config.getAdPriority("p_nt_home"));
    assertEquals(3, config.getAdInterval());
    assertEquals("given", config.getString("nt_home", "given"));
    // For a key with no shipped value, has is false, getBoolean returns the caller's default and
    // getPriority returns 0.
    assertFalse(config.has("missing_live"));
    assertTrue(config.getBoolean("missing_live", true));
    assertEquals(0, config.getPriority("missing"));
  }

  /**
   * Records S for a show and - for a skip; onShow calls markShown, as a callback does once it has
   * shown its ad.
   */
  static class Recorder extends AdCallback {
    final StringBuilder calls = new StringBuilder();

    Recorder(String key, int interval) {
      super(RuntimeEnvironment.getApplication(), key, interval);
    }

    @Override
    public void onShow() {
      calls.append('S');
      markShown();
    }

    @Override
    public void onSkip() {
      calls.append('-');
    }
  }

  @Test
  public void theGateShowsOnTheDueCountAndSkipsOtherwise() {
    Recorder every3 = new Recorder("every3", 3);
    // Checks 3 and 6 of the seven are due under interval 3, and every other check skips.
    for (int i = 0; i < 7; i++) {
      AdGate.with(every3).check();
    }
    assertEquals("--S--S-", every3.calls.toString());

    StringBuilder calls = new StringBuilder();
    RateAdCallback rate = new RateAdCallback(RuntimeEnvironment.getApplication(), "rate", 2, 3) {
      public void onShow() {
        calls.append('S');
        markShown();
      }

      public void onSkip() {
        calls.append('-');
      }
    };
    // A RateAdCallback built with 2 and 3 shows first on check 2, then on check 5, three checks
    // later.
    for (int i = 0; i < 6; i++) {
      AdGate.with(rate).check();
    }
    assertEquals("-S--S-", calls.toString());
  }
}
