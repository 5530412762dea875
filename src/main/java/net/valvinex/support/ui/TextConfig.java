/*
 * Holds a mutable text style that can be applied to any number of TextViews. The setters only
 * record values, and apply does the work.
 */
package net.valvinex.support.ui;

import android.util.TypedValue;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

/**
 * How a text is drawn: a colour resource, a size dimension resource and boldness; a value left
 * unset keeps the text view's own.
 */
public class TextConfig {
  private int colorRes;
  private int sizeRes;
  private boolean bold;

  public void setColor(int colorRes) {
    this.colorRes = colorRes;
  }

  public void setSize(int sizeRes) {
    this.sizeRes = sizeRes;
  }

  public void setBold(boolean bold) {
    this.bold = bold;
  }

  public void apply(TextView textView) {
    // 0 means unset, because resource ids are never 0.
    if (colorRes != 0) {
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }
    if (sizeRes != 0) {
      // getDimension already returns pixels, so the size is set in pixels to avoid scaling it
      // twice.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimension(sizeRes));
    }
    // With bold false, an existing bold typeface is left alone, not cleared.
    if (bold) {
      textView.setTypeface(textView.getTypeface(), android.graphics.Typeface.BOLD);
    }
  }
}
