/*
 * The answer to a server-list load: the parsed list or the error.
 */
package unnamed;

import java.util.List;
import valvinex.vpn.core.model.VpnServerInfo;

public interface ServerListCallback {
  void onServersLoaded(List<VpnServerInfo> servers);

  void onError(Throwable error);
}
