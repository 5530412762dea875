/*
 * Receives one of three outcomes of a release check: none, a release, or an error.
 */
package unnamed;

public interface LatestReleaseCallback {
  void onNoRelease();

  void onRelease(ReleaseInfo releaseInfo);

  void onError(Throwable error);
}
