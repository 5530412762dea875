/*
 * A lazily made shared instance holds the four typefaces, and callers get a copy of the array.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * The app's typefaces, made once: 0 regular, 1 bold, 2 light, 3 medium. A text view's textStyle
 * attribute is an index into them.
 */
public class FontCache {
  private static FontCache instance;
  private final Typeface[] typefaces = {
      Typeface.DEFAULT,
      Typeface.DEFAULT_BOLD,
      Typeface.create("sans-serif-light", Typeface.NORMAL),
      Typeface.create("sans-serif-medium", Typeface.NORMAL)
  };

  public static synchronized FontCache getInstance() {
    if (instance == null) {
      instance = new FontCache();
    }
    return instance;
  }

  public Typeface[] getTypefaces() {
    // Cloning keeps callers from replacing entries of the shared array.
    return typefaces.clone();
  }
}
