package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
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
    View view = View.inflate(getDialogContext(), R.layout.dialog_message, null);
    ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(R.string.text_time_mismatch);
    TextView settings = view.findViewById(R.id.btn_dialog_action);
    settings.setText(R.string.text_date_settings);
    settings.setOnClickListener(v -> {
      dismissDialog();
      getDialogContext().startActivity(new Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    });
    view.findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> dismissDialog());
    return view;
  }
}
