/*
 * A Runnable that destroys the holder's view when run. BannerAdLoader attaches it as a listener on
 * the content-load future.
 */
package unnamed;

final class ViewDestroyTask implements Runnable {
  private final AdViewHolder adHolder;

  private ViewDestroyTask(AdViewHolder adHolder) {
    this.adHolder = adHolder;
  }

  static Runnable create(AdViewHolder adHolder) {
    return new ViewDestroyTask(adHolder);
  }

  @Override
  public void run() {
    adHolder.destroyView();
  }
}
