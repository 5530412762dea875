// Stand-in for the Facebook SDK's sharer (a social service, not rebuilt here).
package com.facebook.share;

public interface Sharer {
  /**
   * This Result holds no post id, unlike the SDK's.
   */
  class Result {
  }
}
