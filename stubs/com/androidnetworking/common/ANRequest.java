// Replacement for Fast Android Networking's request (not served here): a GET or a JSON POST run
// synchronously on OkHttp; a status outside 2xx or a failed connection becomes an ANError.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class ANRequest {
  private final OkHttpClient client;
  private final Request request;

  ANRequest(OkHttpClient client, Request request) {
    this.client = client;
    this.request = request;
  }

  public ANResponse<String> executeForString() {
    try (Response response = client.newCall(request).execute()) {
      String body = response.body() == null ? "" : response.body().string();
      if (!response.isSuccessful()) {
        return new ANResponse<>(null, new ANError(response.code(), body, null));
      }
      return new ANResponse<>(body, null);
    } catch (IOException e) {
      // A failed connection gives code 0 and a null body; the library's ANError would also mark it
      // as a connection error, and this class has no field for that.
      return new ANResponse<>(null, new ANError(0, null, e));
    }
  }

  public static class GetRequestBuilder {
    private final OkHttpClient client;
    private final String url;

    public GetRequestBuilder(OkHttpClient client, String url) {
      this.client = client;
      this.url = url;
    }

    public ANRequest build() {
      return new ANRequest(client, new Request.Builder().url(url).get().build());
    }
  }

  public static class PostRequestBuilder {
    private final OkHttpClient client;
    private final String url;
    private String json = "{}";

    public PostRequestBuilder(OkHttpClient client, String url) {
      this.client = client;
      this.url = url;
    }

    public PostRequestBuilder addJSONObjectBody(JSONObject body) {
      this.json = body.toString();
      return this;
    }

    public ANRequest build() {
      RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
      return new ANRequest(client, new Request.Builder().url(url).post(body).build());
    }
  }
}
