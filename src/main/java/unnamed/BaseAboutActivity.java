/*
 * Base about screen. onCreate inflates the layout, applies the subclass background, shows the
 * installed version and wires four buttons. Each button is shown or hidden by its enable flag and
 * is always given its click handler. Subclasses provide the background and the flags and handle
 * rate, feedback and help. Update does nothing unless it is overridden.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * The about screen: the app's name and version on the subclass's background, and the update, rate,
 * feedback and help buttons that the subclass enables and handles.
 */
public abstract class BaseAboutActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about_activity);
    findViewById(R.id.about_root).setBackgroundResource(getBackgroundResource());
    try {
      // Reads the versionName of this app's own package. If the lookup fails, the version text
      // stays as the layout set it.
      String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    bind(R.id.about_btn_update, isUpdateEnabled(), this::onUpdateClicked);
    bind(R.id.about_btn_rate, isRateEnabled(), this::onRateClicked);
    bind(R.id.about_btn_feedback, isFeedbackEnabled(), this::onFeedbackClicked);
    bind(R.id.about_btn_help, isHelpEnabled(), this::onHelpClicked);
  }

  private void bind(int id, boolean enabled, View.OnClickListener listener) {
    View button = findViewById(id);
    button.setVisibility(enabled ? View.VISIBLE : View.GONE);
    // The listener is set even on a hidden button, so showing the button later needs no rewiring.
    button.setOnClickListener(listener);
  }

  public abstract int getBackgroundResource();

  public void onUpdateClicked(View view) {
  }

  public abstract boolean isUpdateEnabled();

  public abstract boolean isRateEnabled();

  public abstract boolean isFeedbackEnabled();

  public abstract boolean isHelpEnabled();

  public abstract void onFeedbackClicked(View view);

  public abstract void onRateClicked(View view);

  public abstract void onHelpClicked(View view);
}
