/*
 * Builds its content through BaseDialog.messageView from the update message, an Update action that
 * calls AppUtils.openMarket with this app's own package name, and a rate-later label whose action
 * is null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import app.utils.AppUtils;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Offers the newer release: Update opens the store page.
 */
public class UpdateDialog extends BaseDialog {
  private final Activity activity;

  public UpdateDialog(Activity activity) {
    super(activity);
    this.activity = activity;
  }

  @Override
  protected View createView() {
    return messageView(activity.getText(R.string.text_update_message), R.string.about_update,
        () -> AppUtils.openMarket(activity, activity.getPackageName()), R.string.asr_rate_later, null);
  }

}
