/*
 * Fetches a JSON array over HTTP and turns it into a list in three steps: endpoint builds the
 * address, get downloads and parses the array, and a parse function maps it to items. fetch runs
 * these steps on an I/O thread and delivers the list or the error on the main thread. load applies
 * this to the path given at construction.
 */
package unnamed;

import android.content.Context;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import valvinex.vpn.core.model.VpnServerInfo;

/**
 * Loads the VPN server list from the server endpoint and answers on the main thread with the list
 * or the error. The endpoint is the string resource vpn_server_endpoint, unless the system
 * property "vpn.server.endpoint" names another.
 */
public class ServerListFetcher {
  /**
   * One OkHttpClient shared by all fetchers, so they reuse its connections and threads.
   */
  private static final OkHttpClient client = new OkHttpClient();
  private final ServerListCallback callback;
  private final String path;

  public ServerListFetcher(ServerListCallback callback) {
    this(callback, "servers");
  }

  ServerListFetcher(ServerListCallback callback, String path) {
    this.callback = callback;
    this.path = path;
  }

  public void load(Context context) {
    fetch(context, path, ServerListFetcher::parseServers, servers -> {
      // The callback may be null, in which case the result is dropped.
      if (callback != null) {
        callback.onServersLoaded(servers);
      }
    }, error -> {
      if (callback != null) {
        callback.onError(error);
      }
    });
  }

  /** Gets the endpoint's list at the path in the background and answers on the main thread. */
  static <T> void fetch(Context context, String path, Function<JSONArray, List<T>> parse, Consumer<List<T>> loaded,
      Consumer<Throwable> failed) {
    String url = endpoint(context) + path;
    // fromCallable defers the request until subscribe. Any exception thrown by get or parse
    // reaches failed instead of loaded.
    Single.fromCallable(() -> parse.apply(get(url)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loaded, failed);
  }

  static String endpoint(Context context) {
    // When the system property is set, it wins over the resource.
    String url = System.getProperty("vpn.server.endpoint", context.getString(R.string.vpn_server_endpoint));
    // A missing trailing slash is added so the path joins cleanly, e.g. a base ending in "api"
    // plus "servers" gives "api/servers".
    return url.endsWith("/") ? url : url + "/";
  }

  static JSONArray get(String url) throws IOException, org.json.JSONException {
    // execute blocks, so this must run off the main thread; try-with-resources closes the
    // response.
    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
      if (!response.isSuccessful()) {
        // Any status outside 2xx becomes an IOException naming the code and the address.
        throw new IOException("HTTP " + response.code() + " from " + url);
      }
      return new JSONArray(response.body().string());
    }
  }

  private static List<VpnServerInfo> parseServers(JSONArray array) throws org.json.JSONException {
    List<VpnServerInfo> servers = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      // getJSONObject and getString throw on a missing item or field, so one bad entry fails the
      // whole list.
      JSONObject item = array.getJSONObject(i);
      servers.add(VpnServerInfo.newBuilder()
          .setCountryCode(item.getString("country_code"))
          .setServerName(item.getString("server_name"))
          .setCountryName(item.getString("country_name"))
          .setIp(item.getString("ip"))
          .build());
    }
    return servers;
  }
}
