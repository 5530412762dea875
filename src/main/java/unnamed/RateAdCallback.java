/*
 * Overrides only AdCallback's due test. E.g. with firstAfter 3 and repeatEvery 5, a count of 3 is
 * due before any show, and a count of 5 is due after one.
 */
package unnamed;

import android.content.Context;

/**
 * A gate that is first due on the firstAfter-th check, then on every repeatEvery-th check after
 * each show.
 */
public abstract class RateAdCallback extends AdCallback {
  private final int firstAfter;
  private final int repeatEvery;

  public RateAdCallback(Context context, String key, int firstAfter, int repeatEvery) {
    super(context, key, firstAfter);
    this.firstAfter = firstAfter;
    this.repeatEvery = repeatEvery;
  }

  @Override
  boolean isDue(int count, boolean shownBefore) {
    return count >= (shownBefore ? repeatEvery : firstAfter);
  }
}
