/*
 * Carries the chosen server in one event whose field holds either a VpnServerInfo or a ServerInfo.
 */
package unnamed;

import valvinex.vpn.core.model.VpnServerInfo;

/**
 * Posted when the home screen shows a newly chosen server, of either list.
 */
public class ServerSelectedEvent {
  /**
   * Receivers must test this field with instanceof before using it.
   */
  public final Object server;

  public ServerSelectedEvent(VpnServerInfo server) {
    this.server = server;
  }

  public ServerSelectedEvent(ServerInfo server) {
    this.server = server;
  }
}
