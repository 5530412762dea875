/*
 * Each check() adds one to the callback's stored counter, then calls exactly one of onShow or
 * onSkip.
 */
package unnamed;

/**
 * Runs a callback's onShow when its gate is due, else its onSkip.
 */
public class AdGate {
  private final AdCallback callback;

  private AdGate(AdCallback callback) {
    this.callback = callback;
  }

  public static AdGate with(AdCallback callback) {
    return new AdGate(callback);
  }

  public void check() {
    if (callback.countAndCheck()) {
      callback.onShow();
    } else {
      callback.onSkip();
    }
  }
}
