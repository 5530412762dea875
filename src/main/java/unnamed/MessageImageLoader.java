/*
 * Loads the image at a URL into a message row's view. MessageCenterActivity calls it for each
 * message that has an image.
 */
package unnamed;

import android.widget.ImageView;

public interface MessageImageLoader {
  void loadImage(ImageView imageView, String imageUrl);
}
