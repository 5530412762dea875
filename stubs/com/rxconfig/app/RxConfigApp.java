// Stand-in for the maker's cloud config service (not rebuilt here): it accepts registration.
package com.rxconfig.app;

import android.content.Context;

public class RxConfigApp {
  public static void initialize(Options appOptions) {
  }

  public static class Options {
    public Options(Context context) {
    }

    public Options appCode(String code) {
      return this;
    }
  }
}
