/*
 * Helpers shared by the screen tests: await polls a condition while giving both real threads and
 * the main looper time, and click fires a ButterKnife-bound view without being blocked by its
 * debounce.
 */
package app;

import static org.junit.Assert.assertTrue;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Waiting for the app's background work, and clicking its bound views. */
public final class TestSupport {
  /** Runs the main looper, 50 ms at a time, until the condition holds (at most about 15 s). */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      // The real sleep lets server and worker threads progress; the looper step then runs what
      // they posted and any timers due within 50 ms.
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
    // Checked once more after the loop, so a condition that is never reached fails with this
    // message.
    assertTrue("condition not reached", condition.getAsBoolean());
  }

  /** A ButterKnife click, with its debouncing reset: its re-enable is posted to a looper a test may never run. */
  public static void click(View view) throws Exception {
    Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    // The flag is static and shared by every bound listener.
    enabled.set(null, true);
    view.performClick();
  }
}
