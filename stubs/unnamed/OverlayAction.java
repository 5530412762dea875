// Stand-in for the mobile ads service's internal overlay action (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;

public interface OverlayAction {
  void launch(boolean open, Context context);
}
