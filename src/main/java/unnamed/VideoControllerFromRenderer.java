/*
 * Supplies a video controller by asking the banner adapter on each call, and lets the adapter's
 * checked exception propagate.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcvr;

final class VideoControllerFromRenderer implements VideoControlSource {
  private final BannerAdapter renderer;

  private VideoControllerFromRenderer(BannerAdapter renderer) {
    this.renderer = renderer;
  }

  static VideoControlSource create(BannerAdapter renderer) {
    return new VideoControllerFromRenderer(renderer);
  }

  @Override
  public VideoControl getVideoController() throws zzcvr {
    return this.renderer.getVideoController();
  }
}
