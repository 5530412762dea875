// Stand-in for the AdMatrix SDK's native ad container (an ad service, not rebuilt here).
package com.admatrix.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MatrixNativeAdView extends FrameLayout {
  public MatrixNativeAdView(Context context) {
    super(context);
  }

  public MatrixNativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
