// Small working replacement for the maker's VPN servers, which can't be had: serves the server
// lists of a data file (stubs/servers.json) over HTTP on loopback, at /servers, /backup-servers
// and /fast-servers, and answers a tunnel's control request /tunnel/<server ip> with 200 for a
// server it lists, 404 otherwise, after the delay a test may set. /speedtest sends 1 MiB to measure a transfer, and /ip looks up
// an address (the ip parameter, else the caller's) with its place: a listed server's country, or
// the data file's "places"; /release gives the latest release of the data file's "release". The app
// finds it through the "vpn.server.endpoint" setting, the IP screen through "whatismyip.endpoint",
// the update check through "latestrelease.endpoint".
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VpnServerReplacement {
  private final HttpServer server;
  private volatile long tunnelDelayMillis;

  /** Serves the lists of the JSON data file on a loopback port (0 picks a free one). */
  public VpnServerReplacement(String dataFile, int port) throws IOException, JSONException {
    JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> {
      if (exchange.getRequestURI().getPath().startsWith("/tunnel/")) {
        try {
          Thread.sleep(tunnelDelayMillis);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
      answer(exchange, data);
    });
    server.start();
  }

  public String getUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** Holds each tunnel's answer back this long, as a slow server does. */
  public void setTunnelDelay(long millis) {
    tunnelDelayMillis = millis;
  }

  private static void answer(HttpExchange exchange, JSONObject data) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(1);
    String body = "";
    int code = 404;
    if (path.equals("speedtest")) {
      exchange.sendResponseHeaders(200, SPEED_TEST_BYTES.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(SPEED_TEST_BYTES);
      }
      return;
    }
    if (path.equals("release") && data.optJSONObject("release") != null) {
      code = 200;
      body = data.optJSONObject("release").toString();
    } else if (path.equals("ip")) {
      String query = exchange.getRequestURI().getQuery();
      String ip = query != null && query.startsWith("ip=") ? query.substring(3)
          : exchange.getRemoteAddress().getAddress().getHostAddress();
      JSONObject place = place(data, ip);
      if (place != null) {
        code = 200;
        body = place.toString();
      }
    } else if (data.optJSONArray(path) != null) {
      code = 200;
      body = data.optJSONArray(path).toString();
    } else if (path.startsWith("tunnel/") && lists(data, path.substring("tunnel/".length()))) {
      code = 200;
      body = "{\"status\":\"ready\"}";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static final byte[] SPEED_TEST_BYTES = new byte[1 << 20];

  private static JSONObject place(JSONObject data, String ip) {
    try {
      JSONObject known = data.getJSONObject("places").optJSONObject(ip);
      for (String key : new String[] {"servers", "backup-servers", "fast-servers"}) {
        JSONArray list = data.optJSONArray(key);
        for (int i = 0; known == null && list != null && i < list.length(); i++) {
          JSONObject server = list.getJSONObject(i);
          if (ip.equals(server.optString("ip"))) {
            known = new JSONObject().put("country", server.optString("country_name", server.optString("server_name")))
                .put("city", server.optString("server_name"));
          }
        }
      }
      return known == null ? null : new JSONObject(known.toString()).put("ip", ip);
    } catch (JSONException e) {
      return null;
    }
  }

  private static boolean lists(JSONObject data, String id) {
    for (String key : new String[] {"servers", "backup-servers", "fast-servers"}) {
      JSONArray list = data.optJSONArray(key);
      for (int i = 0; list != null && i < list.length(); i++) {
        if (id.equals(list.optJSONObject(i).optString("ip"))) {
          return true;
        }
      }
    }
    return false;
  }

  public static void main(String[] args) throws Exception {
    VpnServerReplacement replacement = new VpnServerReplacement(args.length > 0 ? args[0] : "stubs/servers.json",
        args.length > 1 ? Integer.parseInt(args[1]) : 8765);
    System.out.println("VPN server replacement at " + replacement.getUrl());
  }
}
