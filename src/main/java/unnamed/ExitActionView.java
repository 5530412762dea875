/*
 * One row is inflated into this layout at construction, and bind() fills it from a check-in item
 * for the given screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * A row of the exit screen: an item's text and its coloured button, which runs the item's action
 * and closes the exit screen.
 */
public class ExitActionView extends LinearLayout {
  public ExitActionView(Context context) {
    super(context);
    inflate(context, R.layout.exa_item_action, this);
  }

  public void bind(Activity activity, ExitCheckinItemBuilder item) {
    ((TextView) findViewById(R.id.exa_action_title)).setText(item.title);
    Button button = findViewById(R.id.exa_action_button);
    button.setText(item.buttonText);
    // A colorRes of 0, the builder's default, keeps the layout's own button background.
    if (item.colorRes != 0) {
      button.setBackgroundColor(ContextCompat.getColor(activity, item.colorRes));
    }
    button.setOnClickListener((View v) -> {
      if (item.onClick != null) {
        item.onClick.run();
      }
      // The exit screen closes after the action runs, and also when the item has no action.
      activity.finish();
    });
  }
}
