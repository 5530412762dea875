/*
 * Before handing over to MyApplication.onCreate, it uses reflection to null a list of static
 * fields and to reset the server held by the VpnManager instance.
 */
package app;

import java.lang.reflect.Field;

/**
 * Robolectric starts this instead of MyApplication in tests (it looks for "Test" + the
 * application's name), so that every test starts the app afresh in a process that several tests
 * share: the process-wide singletons of earlier tests are cleared, then MyApplication starts as
 * it does on a device.
 */
public class TestMyApplication extends MyApplication {
  @Override
  public void onCreate() {
    clear("com.squareup.picasso.Picasso", "singleton");
    clear("app.utils.AppPreference", "mInstance");
    clear("unnamed.MessageCenter", "instance");
    clear("unnamed.FastVpnController", "instance");
    clear("org.greenrobot.eventbus.EventBus", "defaultInstance");
    clear("unnamed.NetworkTime", "offsetMillis");
    try {
      // VpnManager's static instance is final, so the same object is kept and only its stored
      // server is cleared.
      Field server = Class.forName("unnamed.VpnManager").getDeclaredField("currentServer");
      server.setAccessible(true);
      server.set(unnamed.VpnManager.getInstance(), null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Runs last, so MyApplication starts on the cleared fields.
    super.onCreate();
  }

  private static void clear(String className, String fieldName) {
    try {
      Field field = Class.forName(className).getDeclaredField(fieldName);
      field.setAccessible(true);
      // A null target sets a static field. A renamed class or field makes the test start fail with
      // IllegalStateException instead of passing silently.
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
