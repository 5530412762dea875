/*
 * A single shared instance that swaps a text view's typeface for one of FontCache's typefaces.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Gives a text view the app's typeface, keeping its bold or regular weight.
 */
public class TextStyler {
  private static final TextStyler instance = new TextStyler();

  public static TextStyler getInstance() {
    return instance;
  }

  public void apply(Context context, TextView textView) {
    boolean bold = textView.getTypeface() != null && textView.getTypeface().isBold();
    // Uses index 1 for a bold typeface and 0 otherwise; a view with no typeface counts as regular.
    textView.setTypeface(FontCache.getInstance().getTypefaces()[bold ? 1 : 0]);
  }
}
