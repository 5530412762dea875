// Replacement for Fast Android Networking (not served here): requests run on the OkHttp client
// given at start-up.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.ANRequest;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
  private static OkHttpClient client = new OkHttpClient();

  /**
   * The context is ignored here; Fast Android Networking uses it to set up a disk cache.
   */
  public static void initialize(Context context, OkHttpClient okHttpClient) {
    client = okHttpClient;
  }

  public static ANRequest.PostRequestBuilder post(String url) {
    return new ANRequest.PostRequestBuilder(client, url);
  }

  public static ANRequest.GetRequestBuilder get(String url) {
    return new ANRequest.GetRequestBuilder(client, url);
  }
}
