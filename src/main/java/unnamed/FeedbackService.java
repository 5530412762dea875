/*
 * send() returns a deferred Single. The closed check, the JSON body and the blocking post all
 * happen only when it is subscribed, on whatever thread the subscription runs.
 */
package unnamed;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANResponse;
import io.reactivex.Single;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts feedback as JSON to the endpoint that the "feedback.endpoint" setting names, else to the one
 * it was given, passed on as it is; the answer carries the subscriber id. A
 * refused post fails with its ANError. After close() nothing more is sent.
 */
public class FeedbackService {
  private final String endpoint;
  private volatile boolean closed;

  public FeedbackService(String endpoint) {
    this.endpoint = endpoint;
  }

  public Single<String> send(LinkOpener feedback) {
    return Single.fromCallable(() -> {
      // Calling close() after send() but before subscription still fails that send, because the
      // flag is read at subscription time.
      if (closed) {
        throw new IllegalStateException("FeedbackService is closed");
      }
      JSONArray items = new JSONArray();
      for (FeedbackItem item : feedback.getItems()) {
        items.put(new JSONObject().put("key", item.key).put("value", item.value));
      }
      JSONObject body = new JSONObject().put("package", feedback.packageId).put("uuid", feedback.uuid)
          .put("email", feedback.email).put("items", items);
      ANResponse<String> response = AndroidNetworking.post(System.getProperty("feedback.endpoint", endpoint)).addJSONObjectBody(body).build().executeForString();
      if (!response.isSuccess()) {
        throw response.getError();
      }
      // A response without subscriber_id yields an empty string, not an error. A body that is not
      // a JSON object throws JSONException.
      return new JSONObject(response.getResult()).optString("subscriber_id");
    });
  }

  public void close() {
    closed = true;
  }
}
