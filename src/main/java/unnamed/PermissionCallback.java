/*
 * Lets a caller override only the outcomes it cares about, since none is abstract.
 */
package unnamed;

/**
 * Hears how a permission request ended; each answer defaults to nothing.
 */
public abstract class PermissionCallback {
  public void onGranted() {
  }

  public void onDenied() {
  }

  public void onNeverAskAgain() {
  }
}
