package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Tells the user the connection timed out and offers to try again.
 */
public class ConnectDialog extends BaseDialog {
  private final ConnectCallback callback;

  public interface ConnectCallback {
    void onConnect();
  }

  public ConnectDialog(Context context, ConnectCallback callback) {
    super(context);
    this.callback = callback;
  }

  @Override
  protected View createView() {
    View view = View.inflate(getDialogContext(), R.layout.dialog_message, null);
    ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(R.string.text_connect_failed);
    TextView retry = view.findViewById(R.id.btn_dialog_action);
    retry.setText(R.string.text_retry);
    retry.setOnClickListener(v -> {
      dismissDialog();
      callback.onConnect();
    });
    TextView cancel = view.findViewById(R.id.btn_dialog_ok);
    cancel.setText(android.R.string.cancel);
    cancel.setOnClickListener(v -> dismissDialog());
    return view;
  }
}
