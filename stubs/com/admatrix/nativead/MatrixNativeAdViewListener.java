// Stand-in for the AdMatrix SDK's image loader hooks for native ads (an ad service, not rebuilt here).
package com.admatrix.nativead;

import android.widget.ImageView;

public interface MatrixNativeAdViewListener {
  void loadIcon(String iconUrl, ImageView imageView);

  void loadAdChoice(String imageUrl, ImageView imageView);

  void loadBanner(String imageUrl, ImageView imageView);
}
