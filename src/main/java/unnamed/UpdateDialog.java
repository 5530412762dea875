package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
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
    View view = View.inflate(activity, R.layout.dialog_message, null);
    ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(R.string.text_update_message);
    TextView update = view.findViewById(R.id.btn_dialog_action);
    update.setText(R.string.about_update);
    update.setOnClickListener(v -> {
      dismissDialog();
      AppUtils.openMarket(activity, activity.getPackageName());
    });
    TextView later = view.findViewById(R.id.btn_dialog_ok);
    later.setText(R.string.asr_rate_later);
    later.setOnClickListener(v -> dismissDialog());
    return view;
  }
}
