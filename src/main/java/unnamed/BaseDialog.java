/*
 * Wraps a platform Dialog that is built on the first showDialog, untitled, with a transparent
 * window background and createView() as content. createView therefore runs once per instance.
 * Later calls reuse the same dialog: each reapplies isCancelable, shows the dialog, then calls
 * onShown. messageView builds the common message layout that subclasses return from createView.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * A dialog whose content is createView(). showDialog() shows it, cancelable as isCancelable()
 * says, then calls onShown().
 */
public abstract class BaseDialog {
  private final Context context;
  private Dialog dialog;

  public BaseDialog(Context context) {
    this.context = context;
  }

  protected abstract View createView();

  public void onShown() {
  }

  protected boolean isCancelable() {
    return true;
  }

  public Context getDialogContext() {
    return context;
  }

  /**
   * The shared message layout: the message, an action button (hidden when actionText is 0) and a
   * closing button (its default text when okText is 0). Each button dismisses the dialog, then runs
   * its task, if any.
   */
  protected View messageView(CharSequence message, int actionText, Runnable action, int okText, Runnable ok) {
    View view = View.inflate(context, R.layout.dialog_message, null);
    ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
    TextView actionButton = view.findViewById(R.id.btn_dialog_action);
    if (actionText == 0) {
      actionButton.setVisibility(View.GONE);
    } else {
      actionButton.setText(actionText);
      // The dialog is dismissed before the task runs, so a task that calls showDialog again finds
      // it closed and shows it anew.
      actionButton.setOnClickListener(v -> dismissThen(action));
    }
    TextView okButton = view.findViewById(R.id.btn_dialog_ok);
    if (okText != 0) {
      okButton.setText(okText);
    }
    // The closing button always dismisses, even when the ok task is null.
    okButton.setOnClickListener(v -> dismissThen(ok));
    return view;
  }

  private void dismissThen(Runnable task) {
    dismissDialog();
    if (task != null) {
      task.run();
    }
  }

  public void showDialog() {
    if (dialog == null) {
      dialog = new Dialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(createView());
      if (dialog.getWindow() != null) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    dialog.setCancelable(isCancelable());
    dialog.show();
    onShown();
  }

  public boolean isDialogShowing() {
    // False before the first showDialog, since no dialog exists yet.
    return dialog != null && dialog.isShowing();
  }

  public void dismissDialog() {
    // Does nothing when the dialog was never shown or is already dismissed.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
