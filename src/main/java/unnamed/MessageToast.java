/*
 * make() builds a padded, centred TextView with white text on the type's colour and sets it as a
 * new Toast's custom view. The toast is returned unshown for the caller to show.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast whose colour tells its kind: composing (blue), success (green) or error (red).
 */
public class MessageToast {
  public static final int TYPE_COMPOSING = 0;
  public static final int TYPE_SUCCESS = 1;
  public static final int TYPE_ERROR = 2;
  /**
   * Indexed by the TYPE constants; a type outside 0 to 2 throws ArrayIndexOutOfBoundsException.
   */
  private static final int[] COLORS = {0xFF1565C0, 0xFF2E7D32, 0xFFC62828};

  public static Toast make(Context context, CharSequence text, int duration, int type) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setTextColor(Color.WHITE);
    view.setGravity(Gravity.CENTER);
    // 12 dp of padding; for example, density 2 gives 24 pixels.
    int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
    view.setPadding(padding, padding, padding, padding);
    view.setBackgroundColor(COLORS[type]);
    Toast toast = new Toast(context);
    toast.setDuration(duration);
    toast.setView(view);
    return toast;
  }
}
