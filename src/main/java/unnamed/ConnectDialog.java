/*
 * Shows the shared message layout with two buttons. Retry closes the dialog and calls the
 * callback's onConnect; cancel only closes it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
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
    return messageView(getDialogContext().getText(R.string.text_connect_failed), R.string.text_retry, callback::onConnect,
        android.R.string.cancel, null);
  }

}
