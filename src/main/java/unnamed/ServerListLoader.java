/*
 * Reuses ServerListFetcher's download and parsing unchanged; only the path differs.
 */
package unnamed;

/**
 * Loads the backup VPN server list; the callback may be null when only the request is wanted.
 */
public class ServerListLoader extends ServerListFetcher {
  public ServerListLoader(ServerListCallback callback) {
    super(callback, "backup-servers");
  }
}
