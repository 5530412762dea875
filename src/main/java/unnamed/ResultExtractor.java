/*
 * Maps any input to the ad held by its component and discards the input value.
 */
package unnamed;

final class ResultExtractor implements Mapper {
  private final AdComponent adResult;

  ResultExtractor(AdComponent adResult) {
    this.adResult = adResult;
  }

  @Override
  public Object apply(Object ignored) {
    return adResult.getAd();
  }
}
