/*
 * Passes each ad impression to the view holder's impression tracker and does nothing when the
 * holder has no tracker.
 */
package unnamed;

/** An {@link AdImpressionListener} that forwards impression events. */
final class AdImpressionNotifier implements AdImpressionListener {
  private final AdViewHolder adHolder;

  AdImpressionNotifier(AdViewHolder adHolder) {
    this.adHolder = adHolder;
  }

  @Override
  public void onAdImpression() {
    if (adHolder.getImpressionTracker() != null) {
      adHolder.getImpressionTracker().recordImpression();
    }
  }
}
