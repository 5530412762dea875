/*
 * Supplies BaseDialog with a message view showing the mismatch text and one button, labelled
 * text_date_settings, that opens the system date settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Refuses the check-in because the device date differs from the network date, with a way to the
 * date settings.
 */
public class TimeMismatchDialog extends BaseDialog {
  public TimeMismatchDialog(Context context) {
    super(context);
  }

  @Override
  protected View createView() {
    // getText keeps any styling in the string resource. The new-task flag lets the dialog's
    // context start the settings screen.
    return messageView(getDialogContext().getText(R.string.text_time_mismatch), R.string.text_date_settings,
        () -> getDialogContext().startActivity(new Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)),
        0, null);
  }

}
