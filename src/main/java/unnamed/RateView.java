/*
 * Builds the rate layout in code: a centered vertical column holding the description, a five-star
 * bar and two buttons. Both buttons report to one replaceable RateViewListener. The value set by
 * setFunction decides whether the positive button opens the store before the listener runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * The rate dialog's content: a description, five stars and the two buttons. With function 1 the
 * positive button also opens the app's store page.
 */
public class RateView extends LinearLayout {
  public static final int FUNCTION_OPEN_STORE = 1;
  private final TextView tvDesc;
  private final Button negative;
  /**
   * Starts as a do-nothing listener, so the buttons work before setRateViewListener is called.
   */
  private RateViewListener listener = new RateViewListener();
  /**
   * Defaults to 0, so the store opens only after setFunction(FUNCTION_OPEN_STORE).
   */
  private int function;

  public RateView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    // 16 dp in pixels, e.g. 48 px at density 3.0.
    int padding = (int) (16 * getResources().getDisplayMetrics().density);
    setPadding(padding, padding, padding, padding);
    tvDesc = new TextView(context);
    tvDesc.setText(R.string.asr_rate_desc);
    addView(tvDesc);
    RatingBar stars = new RatingBar(context);
    stars.setNumStars(5);
    // A step size of 1 keeps the rating to whole stars.
    stars.setStepSize(1);
    addView(stars, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    Button positive = new Button(context);
    // Fixed ids let outside code find the buttons with findViewById.
    positive.setId(R.id.asr_btn_rate);
    positive.setText(R.string.asr_rate_now);
    positive.setOnClickListener(v -> {
      if (function == FUNCTION_OPEN_STORE) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK is needed when the view's context is not an activity.
        context.startActivity(store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
      // The listener hears the click after the store is opened, whatever the function is.
      listener.onPositiveClick();
    });
    addView(positive);
    negative = new Button(context);
    negative.setId(R.id.asr_btn_later);
    negative.setText(R.string.asr_rate_later);
    negative.setOnClickListener(v -> listener.onNegativeClick());
    addView(negative);
  }

  public void setFunction(int function) {
    this.function = function;
  }

  public TextView getTvDesc() {
    return tvDesc;
  }

  public void setHideNegativeButton(boolean hide) {
    // Unlike INVISIBLE, GONE also frees the button's space in the column.
    negative.setVisibility(hide ? View.GONE : View.VISIBLE);
  }

  public void setRateViewListener(RateViewListener listener) {
    this.listener = listener;
  }
}
