/*
 * Holds the settings of one tool run in a single shared instance and starts ActionRunnerActivity
 * to carry it out. Callers chain setAction, setEnabled, setAdConfig and setOnFinishListener on
 * getInstance(), then call start(). The activity reads these package fields directly and writes
 * the measured speed back through setSpeed. Because setAction clears the ad config, setAdConfig
 * has to be called after it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Runs one wifi tool on its own screen (ActionRunnerActivity): 1 the wifi protector's check, 2 the
 * wifi booster, 3 the speed test; the booster and the speed test measure a download from the
 * server endpoint. With the ad enabled, a native ad shows when one loads. Then the finish
 * listener gets the runner's screen, whether the tool completed, and whether an ad was shown.
 */
public class ActionRunner {
  public static final int ACTION_PROTECTOR = 1;
  public static final int ACTION_BOOSTER = 2;
  public static final int ACTION_SPEED_TEST = 3;
  /**
   * Created eagerly, so callers and the activity share one set of fields. A run reads whatever
   * values were set last before its screen reaches them.
   */
  private static final ActionRunner instance = new ActionRunner();
  int action;
  boolean showAd;
  AdViewConfig adConfig;
  OnFinishListener listener;
  private float speed;

  public interface OnFinishListener {
    void onFinish(Activity activity, boolean completed, boolean adShown);
  }

  public static ActionRunner getInstance() {
    return instance;
  }

  public ActionRunner setAction(int action) {
    this.action = action;
    this.adConfig = null;
    return this;
  }

  public ActionRunner setEnabled(boolean showAd) {
    this.showAd = showAd;
    return this;
  }

  public ActionRunner setAdConfig(AdViewConfig adConfig) {
    this.adConfig = adConfig;
    return this;
  }

  public ActionRunner setOnFinishListener(OnFinishListener listener) {
    this.listener = listener;
    return this;
  }

  public void start(Context context) {
    Intent intent = new Intent(context, ActionRunnerActivity.class);
    // A context that is not an Activity, such as the application or a service, has no task to
    // start into, so the platform requires the new-task flag.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /** The last measured download speed, in KB/s. */
  public float getSpeed() {
    return speed;
  }

  void setSpeed(float speed) {
    this.speed = speed;
  }
}
