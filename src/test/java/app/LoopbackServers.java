package app;

import org.junit.rules.ExternalResource;
import replacement.VpnServerReplacement;

/** The server replacement of stubs/servers.json on loopback for one test, with the app pointed at it. */
public class LoopbackServers extends ExternalResource {
  private VpnServerReplacement replacement;

  @Override
  protected void before() throws Throwable {
    replacement = new VpnServerReplacement("stubs/servers.json", 0);
    System.setProperty("vpn.server.endpoint", replacement.getUrl());
    System.setProperty("whatismyip.endpoint", replacement.getUrl() + "ip");
  }

  @Override
  protected void after() {
    replacement.stop();
    System.clearProperty("vpn.server.endpoint");
    System.clearProperty("whatismyip.endpoint");
  }

  /** Takes the servers down, for the tests of what happens without them. */
  public void stop() {
    replacement.stop();
  }
}
