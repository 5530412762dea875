/*
 * load() hands the endpoint name and parse() to ServerListFetcher. It then forwards the list or
 * the error to the single callback set by setCallback.
 */
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the fast server list from the server endpoint and answers on the main thread.
 */
public class FastServerLoader {
  private FastServerCallback callback;

  /**
   * The context is not kept; load() takes its own.
   */
  public FastServerLoader(Context context) {
  }

  public void setCallback(FastServerCallback callback) {
    this.callback = callback;
  }

  public void load(Context context) {
    ServerListFetcher.fetch(context, "fast-servers", FastServerLoader::parse, servers -> {
      if (callback != null) {
        callback.onServersLoaded(servers);
      }
    }, error -> {
      if (callback != null) {
        // A Throwable that is not an Exception, such as an Error, is wrapped to fit the callback's
        // Exception parameter.
        callback.onError(error instanceof Exception ? (Exception) error : new Exception(error));
      }
    });
  }

  private static List<ServerInfo> parse(JSONArray array) throws JSONException {
    List<ServerInfo> servers = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      JSONObject item = array.getJSONObject(i);
      ServerInfo server = new ServerInfo();
      // getString throws JSONException when server_name, country_code or ip is missing, which
      // fails the whole list. premium and load default to false and 0 when absent.
      server.setName(item.getString("server_name"));
      server.setCountryCode(item.getString("country_code"));
      server.setIp(item.getString("ip"));
      server.setPremium(item.optBoolean("premium"));
      server.setLoad(item.optInt("load"));
      servers.add(server);
    }
    return servers;
  }
}
