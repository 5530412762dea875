/*
 * Fills the inbox screen's ad container. MessageCenterActivity calls it once per creation when a
 * loader is set.
 */
package unnamed;

import android.view.ViewGroup;

public interface MessageAdLoader {
  void loadAd(ViewGroup container);
}
