package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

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
    return dialog != null && dialog.isShowing();
  }

  public void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
