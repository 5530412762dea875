/*
 * Each setter stores one value and returns this for chaining. ExitActionView reads the
 * package-private fields directly when it binds a row.
 */
package unnamed;

import android.content.Context;

/**
 * One call to action of the exit screen: a line of text, a button label in a colour, and what the
 * button does.
 */
public class ExitCheckinItemBuilder {
  final Context context;
  String title;
  String buttonText;
  Runnable onClick;
  /**
   * This is a colour resource id. It stays 0 when setColor is never called, which leaves the
   * button's own colour.
   */
  int colorRes;

  public ExitCheckinItemBuilder(Context context) {
    this.context = context;
  }

  public ExitCheckinItemBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public ExitCheckinItemBuilder setButtonText(String buttonText) {
    this.buttonText = buttonText;
    return this;
  }

  public ExitCheckinItemBuilder setOnClick(Runnable onClick) {
    this.onClick = onClick;
    return this;
  }

  public ExitCheckinItemBuilder setColor(int colorRes) {
    this.colorRes = colorRes;
    return this;
  }
}
