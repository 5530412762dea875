/*
 * Wraps a RateView as the whole content of an untitled dialog; getRateView lets callers set its
 * listener and options.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import app.utils.AppPreference;

/**
 * Asks the user to rate the app. showDialog(false) shows it only while the app is unrated;
 * showDialog(true) shows it anyway.
 */
public class RateDialog extends Dialog {
  private final RateView rateView;

  public RateDialog(Context context) {
    super(context);
    // A window feature must be requested before content is set, so this call comes before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    rateView = new RateView(context);
    setContentView(rateView);
  }

  public RateView getRateView() {
    return rateView;
  }

  public void showDialog(boolean force) {
    if (force || !AppPreference.get(getContext()).isRated()) {
      show();
    }
  }
}
