/*
 * Maps a country code to a drawable found by name at run time, so a new flag needs only a drawable
 * named after the lowercase code.
 */
package valvinex.net.flagview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import java.util.Locale;

/**
 * Shows the flag of an ISO country code, from the drawable flag_<code>; "BEST" shows the
 * optimal-location flag. A code with no flag throws IllegalArgumentException.
 */
public class FlagImageView extends AppCompatImageView {
  public FlagImageView(Context context) {
    super(context);
  }

  public FlagImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCountryCode(String countryCode) {
    // Locale.US keeps lowercasing independent of the device language: "JP" becomes flag_jp. A null
    // code throws NullPointerException here.
    String name = "flag_" + countryCode.toLowerCase(Locale.US);
    int resource = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    // getIdentifier answers 0 when no drawable has that name.
    if (resource == 0) {
      throw new IllegalArgumentException("No flag for " + countryCode);
    }
    setImageResource(resource);
  }
}
