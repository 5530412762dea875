package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * What an ad screen does when it has no ad to show: there is no other network to try, so the
 * screen closes.
 */
public class AdFallback {
  public static void show(Activity activity) {
    Log.i("AdFallback", "no ad for " + activity.getClass().getSimpleName());
    activity.finish();
  }
}
