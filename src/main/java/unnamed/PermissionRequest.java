/*
 * A chained builder: with sets the screen and the permission name, and setCallback sets the
 * listener. PermissionRequester reads these package-private fields.
 */
package unnamed;

import android.app.Activity;

/**
 * One runtime permission to ask for, for a screen, and who hears the answer.
 */
public class PermissionRequest {
  Activity activity;
  String permission;
  /**
   * Starts as a callback that does nothing, so getCallback has a value even when setCallback is
   * never called.
   */
  private PermissionCallback callback = new PermissionCallback() {
  };

  public PermissionRequest with(Activity activity, String permission) {
    this.activity = activity;
    this.permission = permission;
    return this;
  }

  public PermissionRequest setCallback(PermissionCallback callback) {
    this.callback = callback;
    return this;
  }

  public PermissionCallback getCallback() {
    return callback;
  }
}
