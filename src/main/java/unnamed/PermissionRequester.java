/*
 * Sends one permission request down one of three paths, tested in order. If the permission is
 * already granted, onGranted runs at once. If an explanation is due and the screen is a
 * FragmentActivity, the request goes through the landing page by way of a headless fragment.
 * Anything else goes to the system dialog. The callback is read when the path is chosen, and a
 * landing-page answer comes back through LandingResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.norretor.runtimepermission.landingpage.LandingPageActivity;
import com.norretor.runtimepermission.model.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a request's permission with request code 1000, whose answer the screen hands to
 * PermissionResultHandler. A permission already granted is reported at once; one the user
 * refused before is first explained on the landing page, whose result reaches the callback.
 */
public class PermissionRequester {
  public static final int REQUEST_CODE = 1000;
  static final int LANDING_PAGE = 1001;
  private final PermissionRequest request;

  public PermissionRequester(PermissionRequest request) {
    this.request = request;
  }

  public void request(Activity activity) {
    List<Permission> permissions = new ArrayList<>();
    // The name is turned into a Permission with a label and description, so both the grant check
    // and the landing page can use it.
    permissions.add(describe(activity, request.permission));
    if (PermissionResultHandler.areAllGranted(activity, permissions)) {
      request.getCallback().onGranted();
    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, request.permission)
        && activity instanceof FragmentActivity) {
      // Only a FragmentActivity can host the result fragment; other activities that need an
      // explanation fall through to the plain system request.
      LandingResult result = new LandingResult();
      result.callback = request.getCallback();
      ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(result, "landing_page").commitNow();
      // The fragment was committed with commitNow just above, so it is attached when it starts the
      // landing page. Its onActivityResult receives the answer under request code 1001.
      result.startActivityForResult(new Intent(activity, LandingPageActivity.class).putExtra("permission", (ArrayList<Permission>) permissions),
          LANDING_PAGE);
    } else {
      // This answer arrives in the activity's onRequestPermissionsResult under code 1000, not in
      // the callback.
      ActivityCompat.requestPermissions(activity, new String[] {request.permission}, REQUEST_CODE);
    }
  }

  private static Permission describe(Activity activity, String name) {
    try {
      PermissionInfo info = activity.getPackageManager().getPermissionInfo(name, 0);
      CharSequence description = info.loadDescription(activity.getPackageManager());
      return new Permission(name, info.loadLabel(activity.getPackageManager()).toString(),
          description == null ? "" : description.toString());
    } catch (PackageManager.NameNotFoundException e) {
      // Without system info, the label is the text after the last dot, e.g.
      // "android.permission.CAMERA" gives "CAMERA". A name with no dot is used whole, and the
      // description stays empty.
      return new Permission(name, name.substring(name.lastIndexOf('.') + 1), "");
    }
  }

  /** Reads the landing page's result for the callback, then leaves. */
  public static class LandingResult extends Fragment {
    PermissionCallback callback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The callback is checked for null because a fragment without one still reaches this point;
      // such a fragment only removes itself.
      if (requestCode == LANDING_PAGE && callback != null) {
        if (resultCode == Activity.RESULT_OK) {
          callback.onGranted();
        } else {
          callback.onDenied();
        }
      }
      // The fragment removes itself after any result. commitAllowingStateLoss lets this run even
      // after the activity has saved its state.
      requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
  }
}
