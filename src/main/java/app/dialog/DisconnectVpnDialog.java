package app.dialog;

import android.view.View;
import android.widget.TextView;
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
    View view = View.inflate(activity, R.layout.dialog_message, null);
    ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(R.string.text_disconnect_confirm);
    TextView yes = view.findViewById(R.id.btn_dialog_action);
    yes.setText(R.string.text_disconnect);
    yes.setOnClickListener(v -> {
      dismissDialog();
      if (AppPreference.get(activity).getFastServer()) {
        activity.disconnectFast();
      } else {
        activity.disconnect();
      }
    });
    TextView no = view.findViewById(R.id.btn_dialog_ok);
    no.setText(android.R.string.cancel);
    no.setOnClickListener(v -> dismissDialog());
    return view;
  }
}
