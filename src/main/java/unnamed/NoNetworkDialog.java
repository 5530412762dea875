/*
 * Builds the no-network dialog's view in code rather than from a layout: a white vertical column
 * holding the message and one button. Clicking the button closes the dialog before it opens the
 * system's wifi settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Tells the user there is no network, with a way to the wifi settings.
 */
public class NoNetworkDialog extends BaseDialog implements Presenter {
  public NoNetworkDialog(Context context) {
    super(context);
  }

  @Override
  protected View createView() {
    Context context = getDialogContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundResource(android.R.color.white);
    // 16 dp is turned into pixels by the screen density; at density 2.0 this gives 32 px on every
    // side.
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
    root.setPadding(padding, padding, padding, padding);
    TextView message = new TextView(context);
    message.setText(R.string.text_no_network);
    root.addView(message);
    Button settings = new Button(context);
    settings.setText(R.string.text_open_wifi_settings);
    settings.setOnClickListener(v -> {
      dismissDialog();
      // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a context that need not be an
      // activity.
      context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    });
    root.addView(settings);
    return root;
  }
}
