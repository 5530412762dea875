/*
 * Supplies a video controller by casting the view holder's video control each time it is asked.
 */
package unnamed;

final class VideoControllerAdapter implements VideoControlSource {
  private final AdViewHolder adHolder;

  private VideoControllerAdapter(AdViewHolder adHolder) {
    this.adHolder = adHolder;
  }

  static VideoControlSource create(AdViewHolder adHolder) {
    return new VideoControllerAdapter(adHolder);
  }

  @Override
  public VideoControl getVideoController() {
    return (VideoControl) this.adHolder.getVideoControl();
  }
}
