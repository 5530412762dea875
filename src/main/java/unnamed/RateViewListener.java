/*
 * A class, not an interface, so callers override only the button they need.
 */
package unnamed;

/**
 * Hears the rate view's buttons; both default to nothing.
 */
public class RateViewListener {
  public void onPositiveClick() {
  }

  public void onNegativeClick() {
  }
}
