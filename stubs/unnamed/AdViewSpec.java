// Stand-in for the mobile ads service's internal ad view specification (the ads service is not rebuilt here).
package unnamed;

import android.view.View;

public class AdViewSpec {
  public final View view;
  public final AdViewHolder holder;
  public final VideoControlSource videoControl;
  public final String sizeSpec;

  public AdViewSpec(View view, AdViewHolder holder, VideoControlSource videoControl, String sizeSpec) {
    this.view = view;
    this.holder = holder;
    this.videoControl = videoControl;
    this.sizeSpec = sizeSpec;
  }
}
