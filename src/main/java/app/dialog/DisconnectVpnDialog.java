/*
 * Builds the confirmation through BaseDialog's messageView: the message, a disconnect button with
 * an action, and a cancel button with none.
 */
package app.dialog;

import android.view.View;
import app.activity.MainActivity;
import app.utils.AppPreference;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import unnamed.BaseDialog;

/**
 * Asks before disconnecting; on yes the home screen disconnects the tunnel of the stored mode.
 */
public class DisconnectVpnDialog extends BaseDialog {
  private final MainActivity activity;

  public DisconnectVpnDialog(MainActivity activity) {
    super(activity);
    this.activity = activity;
  }

  @Override
  protected View createView() {
    return messageView(activity.getText(R.string.text_disconnect_confirm), R.string.text_disconnect, () -> {
      // The mode is read when the button is pressed, not when the dialog opens, so the disconnect
      // matches the mode stored at that moment.
      if (AppPreference.get(activity).getFastServer()) {
        activity.disconnectFast();
      } else {
        activity.disconnect();
      }
    }, android.R.string.cancel, null);
  }

}
