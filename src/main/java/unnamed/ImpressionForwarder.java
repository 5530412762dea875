/*
 * Passes each ad impression to the holder's impression tracker and skips it when the holder
 * returns no tracker.
 */
package unnamed;

/** An {@link AdImpressionListener} that forwards impression events. */
final class ImpressionForwarder implements AdImpressionListener {
  private final AdViewHolder adHolder;

  ImpressionForwarder(AdViewHolder adHolder) {
    this.adHolder = adHolder;
  }

  @Override
  public void onAdImpression() {
    if (adHolder.getImpressionTracker() != null) {
      adHolder.getImpressionTracker().recordImpression();
    }
  }
}
