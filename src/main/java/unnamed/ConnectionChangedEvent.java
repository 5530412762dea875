/*
 * Carries the new network state; the setter chains, so the event can be built in one expression.
 */
package unnamed;

/**
 * Posted when the device's network is lost or comes back.
 */
public class ConnectionChangedEvent {
  public boolean connected;

  public ConnectionChangedEvent setConnected(boolean connected) {
    this.connected = connected;
    return this;
  }
}
