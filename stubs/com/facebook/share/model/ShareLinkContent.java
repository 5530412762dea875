// Stand-in for the Facebook SDK's link content (a social service, not rebuilt here).
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
  public static class Builder {
    public Builder setContentUrl(Uri contentUrl) {
      return this;
    }

    public ShareLinkContent build() {
      return new ShareLinkContent();
    }
  }
}
