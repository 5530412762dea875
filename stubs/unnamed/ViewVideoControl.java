// Stand-in for the mobile ads service's internal ad view's video control (the ads service is not rebuilt here).
package unnamed;

public interface ViewVideoControl extends VideoControl {
  void applyOptions(Object videoOptions);
}
