// Stand-in for the AdMatrix ad-mediation SDK (an ad service, not rebuilt here). Loads answer
// no fill (FAILED_NO_FILL) unless a test's own call to setTestFill(true) makes them fill.
package com.admatrix;

import android.content.Context;
import com.admatrix.options.AdMatrixOptions;

public class AdMatrix {
  /** The failure code of a load that no channel filled. */
  public static final int FAILED_NO_FILL = 20181214;
  private static boolean fill;

  public static void initialize(Context context, AdMatrixOptions options) {
  }

  public static void setTestFill(boolean fillRequests) {
    fill = fillRequests;
  }

  public static boolean getTestFill() {
    return fill;
  }
}
