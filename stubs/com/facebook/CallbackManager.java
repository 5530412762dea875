// Stand-in for the Facebook SDK's activity-result router (a social service, not rebuilt here):
// no Facebook screen is ever started, so no result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    public static CallbackManager create() {
      return (requestCode, resultCode, data) -> false;
    }
  }
}
