/*
 * Maps a style number to an inflated layout through a fixed table, falling back to a bare frame.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * The exit screen's layout for its style: 0 a text countdown, 1 an action list, 2 a GIF
 * countdown; any other style gets an empty view.
 */
public class ExitLayoutFactory {
  private static final int[] LAYOUTS = {R.layout.exa_layout_exit_0, R.layout.exa_layout_exit_1, R.layout.exa_layout_exit_2};

  public static View create(Context context, int layoutType) {
    // Example: style 3 or -1 lies outside the three-entry table, so an empty FrameLayout is
    // returned instead of an index error.
    if (layoutType < 0 || layoutType >= LAYOUTS.length) {
      return new FrameLayout(context);
    }
    return View.inflate(context, LAYOUTS[layoutType], null);
  }
}
