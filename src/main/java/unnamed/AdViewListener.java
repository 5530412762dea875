/*
 * Fills a native ad's icon, ad-choice and banner image views by loading each URL through the
 * shared Picasso instance. Only the icon is resized to fit its view.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import com.admatrix.nativead.MatrixNativeAdViewListener;
import com.squareup.picasso.Picasso;

/**
 * Loads a native ad's images with Picasso.
 */
public class AdViewListener implements MatrixNativeAdViewListener {
  public AdViewListener(Context context) {
  }

  @Override
  public void loadIcon(String iconUrl, ImageView imageView) {
    Picasso.get().load(iconUrl).fit().into(imageView);
  }

  @Override
  public void loadAdChoice(String imageUrl, ImageView imageView) {
    Picasso.get().load(imageUrl).into(imageView);
  }

  @Override
  public void loadBanner(String imageUrl, ImageView imageView) {
    Picasso.get().load(imageUrl).into(imageView);
  }
}
