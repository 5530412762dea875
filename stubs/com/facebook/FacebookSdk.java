// Stand-in for the Facebook SDK (a sign-in and social service, not rebuilt here).
package com.facebook;

import android.content.Context;

public class FacebookSdk {
  /**
   * This does nothing, whereas the Facebook SDK sets itself up in this call.
   */
  public static void sdkInitialize(Context context) {
  }
}
