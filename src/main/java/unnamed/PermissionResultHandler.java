/*
 * Static helpers built on one check, getPendingPermissions, which keeps the permissions not yet
 * granted. areAllGranted, checkPermissions, prepareRequest and requestPermissions all start from
 * that check. handleRequestResult turns the system's answer into one callback method. Nothing is
 * stored between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.norretor.runtimepermission.model.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks, requests and reads the answers of runtime permissions.
 */
public class PermissionResultHandler {
  public interface Listener {
    void onPermissionsUpdated(List<Permission> permissions);
  }

  /**
   * Maps a request's answer to the callback: all granted, refused for good (the system will not
   * ask again), or refused.
   */
  public static void handleRequestResult(Activity activity, String[] permissions, int[] grantResults, PermissionCallback callback) {
    // The system gives an empty result array when the request is cancelled; that case starts as
    // not granted and ends in onDenied.
    boolean granted = grantResults.length > 0;
    boolean neverAskAgain = false;
    for (int i = 0; i < grantResults.length; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        granted = false;
        // A denied permission with no explanation due counts as refused for good, and one such
        // permission among several is enough. E.g. the results GRANTED and DENIED, with no
        // rationale for the second, give onNeverAskAgain.
        neverAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
      }
    }
    if (granted) {
      callback.onGranted();
    } else if (neverAskAgain) {
      callback.onNeverAskAgain();
    } else {
      callback.onDenied();
    }
  }

  /** The permissions of the list that are not granted yet. */
  public static List<Permission> getPendingPermissions(Activity activity, List<Permission> permissions) {
    List<Permission> pending = new ArrayList<>();
    // A null list is read as empty, so areAllGranted(null) is true.
    for (Permission permission : permissions == null ? new ArrayList<Permission>() : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission.name) != PackageManager.PERMISSION_GRANTED) {
        pending.add(permission);
      }
    }
    return pending;
  }

  public static boolean areAllGranted(Activity activity, List<Permission> permissions) {
    return getPendingPermissions(activity, permissions).isEmpty();
  }

  public static void checkPermissions(Activity activity, List<Permission> permissions, PermissionCallback callback) {
    // Only the all-granted case calls back; otherwise the callback hears nothing.
    if (areAllGranted(activity, permissions)) {
      callback.onGranted();
    }
  }

  /** Narrows the list to the pending permissions; true when some are left to request. */
  public static boolean prepareRequest(Activity activity, List<Permission> permissions, Listener listener) {
    List<Permission> pending = getPendingPermissions(activity, permissions);
    // The listener hears the narrowed list every time, even when it is empty.
    listener.onPermissionsUpdated(pending);
    return !pending.isEmpty();
  }

  /**
   * Asks the system for the permissions (only the pending ones when onlyPending is set); when
   * none is left to ask for, the callback hears onGranted at once.
   */
  public static void requestPermissions(Activity activity, List<Permission> permissions, boolean onlyPending, int requestCode,
      PermissionCallback callback) {
    // With onlyPending false the whole list is asked for again, granted ones included.
    List<Permission> asked = onlyPending ? getPendingPermissions(activity, permissions) : permissions;
    if (asked.isEmpty()) {
      callback.onGranted();
      return;
    }
    String[] names = new String[asked.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = asked.get(i).name;
    }
    // The system's answer goes to the activity's onRequestPermissionsResult with this code, and
    // handleRequestResult maps it to the callback.
    ActivityCompat.requestPermissions(activity, names, requestCode);
  }
}
