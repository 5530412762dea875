// Stand-in for the mobile ads service's internal ad request check (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;

public final class AdRequestValidator {
  /** Nothing is checked here: the ads service's policy checks are not rebuilt. */
  public static void validate(Context context, boolean testRequest) {
  }
}
