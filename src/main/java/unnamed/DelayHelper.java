/*
 * Posts a long toast with the rating hint on the main looper after delayMillis. It uses the
 * application context, so no screen is held while waiting, and the toast shows even if the caller
 * has closed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Shows how to rate the app, a while after the store was asked to open.
 */
public class DelayHelper {
  public static void schedule(Context context, long delayMillis) {
    Context app = context.getApplicationContext();
    new Handler(Looper.getMainLooper()).postDelayed(
        () -> Toast.makeText(app, R.string.rate_hint, Toast.LENGTH_LONG).show(), delayMillis);
  }
}
