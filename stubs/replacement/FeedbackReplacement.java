// Small working replacement for the maker's feedback endpoint, which can't be had: receives
// feedback posted as JSON over HTTP on loopback, keeps each one, and answers with the subscriber
// id it gives it; a body that is not JSON gets 400.
package replacement;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackReplacement {
  private final HttpServer server;
  private final List<JSONObject> received = new CopyOnWriteArrayList<>();

  public FeedbackReplacement(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      int code;
      String answer;
      try {
        received.add(new JSONObject(body));
        code = 200;
        answer = new JSONObject().put("subscriber_id", "subscriber-" + received.size()).toString();
      } catch (JSONException e) {
        code = 400;
        answer = "{}";
      }
      byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(code, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
  }

  public String getUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public List<JSONObject> getReceived() {
    return received;
  }

  public void stop() {
    server.stop(0);
  }
}
