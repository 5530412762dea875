// Stand-in for the Facebook SDK's share dialog (a social service, not rebuilt here): show() starts
// the Facebook app's share screen for a result, and the callback registered through the
// CallbackManager hears that result: RESULT_OK as onSuccess, RESULT_CANCELED as onCancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
  /** The request code that the share screen is started for. */
  public static final int REQUEST_CODE = 7300;
  private final Activity activity;

  public ShareDialog(Activity activity) {
    this.activity = activity;
  }

  public static boolean canShow(Class<?> contentType) {
    return contentType == ShareLinkContent.class;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    ((CallbackManager.Router) callbackManager).register(REQUEST_CODE, (resultCode, data) -> {
      if (resultCode == Activity.RESULT_OK) {
        callback.onSuccess(new Sharer.Result());
      } else if (resultCode == Activity.RESULT_CANCELED) {
        callback.onCancel();
      }
    });
  }

  public void show(ShareLinkContent content) {
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.facebook.katana")
        .putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl()));
    // Without the Facebook app installed, this throws ActivityNotFoundException, where the SDK's
    // dialog falls back to a web share.
    activity.startActivityForResult(share, REQUEST_CODE);
  }
}
