// Stand-in for the mobile ads service's internal ad container: holds the ad's view (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
  public AdContainerView(Context context, View adView, MappedResponse response) {
    super(context);
    if (adView != null) {
      addView(adView);
    }
  }
}
