/*
 * JUnit rule: before each test it starts the server and feedback replacements, creates the time
 * server once or reuses it and resets its offset, then publishes all their locations as system
 * properties. After each test it stops the two per-test servers and clears those properties. Tests
 * reach the servers through delayTunnel, stop, feedback and time.
 */
package app;

import org.junit.rules.ExternalResource;
import replacement.FeedbackReplacement;
import replacement.SntpReplacement;
import replacement.VpnServerReplacement;

/**
 * The server replacement of stubs/servers.json and the feedback endpoint's on loopback for one
 * test, and the time server's for the whole run (so that no time sync is left waiting for one that
 * stopped), with the app pointed at them. The app starts after them (lazyApplication in
 * robolectric.properties), as it does on a device whose settings are given.
 */
public class LoopbackServers extends ExternalResource {
  /**
   * Static, so one time server lives across every test in the JVM and is never stopped.
   */
  private static SntpReplacement time;
  private VpnServerReplacement replacement;
  private FeedbackReplacement feedback;

  @Override
  protected void before() throws Throwable {
    replacement = new VpnServerReplacement("stubs/servers.json", 0);
    feedback = new FeedbackReplacement(0);
    if (time == null) {
      time = new SntpReplacement(0);
    }
    // Reset for each test, so an offset set by an earlier test does not carry over.
    time.setOffset(0);
    System.setProperty("vpn.server.endpoint", replacement.getUrl());
    System.setProperty("whatismyip.endpoint", replacement.getUrl() + "ip");
    System.setProperty("feedback.endpoint", feedback.getUrl());
    System.setProperty("ntp.host", time.getHost());
  }

  @Override
  protected void after() {
    replacement.stop();
    feedback.stop();
    // Cleared so that a later test without this rule does not reach servers that are already
    // stopped.
    for (String setting : new String[] {"vpn.server.endpoint", "whatismyip.endpoint", "feedback.endpoint", "ntp.host"}) {
      System.clearProperty(setting);
    }
  }

  /** Holds each tunnel's answer back this long. */
  public void delayTunnel(long millis) {
    replacement.setTunnelDelay(millis);
  }

  /** Takes the servers down, for the tests of what happens without them. */
  public void stop() {
    replacement.stop();
  }

  public FeedbackReplacement feedback() {
    return feedback;
  }

  /** The time server, answering this machine's time until a test moves it. */
  public SntpReplacement time() {
    return time;
  }
}
