// Stand-in for the mobile ads service's internal ad view holder (the ads service is not rebuilt here).
package unnamed;

import android.view.View;

public interface AdViewHolder {
  View getView();

  void setView(View view);

  void setViewOption(Object option);

  ImpressionTracker getImpressionTracker();

  void notifyContentLoaded();

  ViewVideoControl getVideoControl();

  void destroyView();
}
