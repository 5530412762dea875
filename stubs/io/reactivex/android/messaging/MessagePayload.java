// Stand-in for the maker's push-messaging service (not rebuilt here): a pushed message of a
// type, with an optional cipher payload naming its category and action.
package io.reactivex.android.messaging;

import android.os.Bundle;

public class MessagePayload {
  private final String type;
  private final Bundle data;
  private final CipherPayload cipherPayload;

  public MessagePayload(String type, Bundle data, CipherPayload cipherPayload) {
    this.type = type;
    this.data = data;
    this.cipherPayload = cipherPayload;
  }

  public String getType() {
    return type;
  }

  public Bundle getData() {
    return data;
  }

  public CipherPayload getCipherPayload() {
    return cipherPayload;
  }

  public static class CipherPayload {
    private final String category;
    private final String action;

    public CipherPayload(String category, String action) {
      this.category = category;
      this.action = action;
    }

    public String getCategory() {
      return category;
    }

    public String getAction() {
      return action;
    }
  }
}
