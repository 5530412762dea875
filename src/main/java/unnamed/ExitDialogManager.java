/*
 * create() records the host weakly and stores the config. showExit() then picks the screen by
 * whether the config has a native ad builder, and starts it from the host. One instance is shared,
 * so a later create() replaces the earlier host and config.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import java.lang.ref.WeakReference;
import valvinex.exitad.NativeAdActivity;
import valvinex.exitad.StrategyExitActivity;

/**
 * Shows the exit screens for the host screen: the full-screen exit ad first when the config has
 * one, else the strategy exit screen. The config stays for the exit screens after the host is
 * gone.
 */
public class ExitDialogManager {
  private static final ExitDialogManager instance = new ExitDialogManager();
  private ExitDialogConfig config;
  private WeakReference<Activity> host = new WeakReference<>(null);

  public static ExitDialogManager getInstance() {
    return instance;
  }

  public ExitDialogManager create(Activity activity, ExitDialogConfig config) {
    this.host = new WeakReference<>(activity);
    this.config = config;
    return this;
  }

  public ExitDialogConfig getConfig() {
    return config;
  }

  /** The exit screens load their own ad, so there is nothing to prepare while the host runs. */
  public void resume() {
  }

  public void showExit() {
    Activity activity = host.get();
    // Nothing opens before create(), or after the host has been collected or cleared by destroy().
    if (activity == null || config == null) {
      return;
    }
    Class<?> screen = config.getAdBuilder() != null ? NativeAdActivity.class : StrategyExitActivity.class;
    activity.startActivity(new Intent(activity, screen));
  }

  /** Lets the host go; the config stays for the exit screens. */
  public void destroy() {
    host.clear();
  }
}
