// Stand-in for the Facebook SDK's share dialog (a social service, not rebuilt here): there is no
// Facebook to share to, so a share shows nothing and its callback hears a cancel.
package com.facebook.share.widget;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
  private FacebookCallback<Sharer.Result> callback;

  public ShareDialog(Activity activity) {
  }

  public static boolean canShow(Class<?> contentType) {
    return contentType == ShareLinkContent.class;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    this.callback = callback;
  }

  public void show(ShareLinkContent content) {
    if (callback != null) {
      callback.onCancel();
    }
  }
}
