/*
 * Receives the outcome of one fast-server load: the parsed list or the failure.
 */
package unnamed;

import java.util.List;

public interface FastServerCallback {
  void onServersLoaded(List<ServerInfo> servers);

  void onError(Exception e);
}
