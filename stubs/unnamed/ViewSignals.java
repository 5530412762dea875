// Stand-in for the mobile ads service's internal view signals of an ad container (the ads service is not rebuilt here).
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class ViewSignals {
  public ViewSignals(SignalSource source, Context context, RequestConfig config, ViewGroup container) {
  }
}
