/*
 * Immutable value that VpnManager.postStatus builds from a tunnel state; screens and tests read
 * the latest one back with EventBus.getStickyEvent.
 */
package unnamed;

/**
 * A VPN state change, posted sticky on the event bus: status 0 disconnected, 1 connected,
 * 2 connecting, with the tunnel's message.
 */
public class VpnStatusEvent {
  public static final int DISCONNECTED = 0;
  public static final int CONNECTED = 1;
  public static final int CONNECTING = 2;
  private final int status;
  private final String message;

  public VpnStatusEvent(int status, String message) {
    this.status = status;
    this.message = message;
  }

  public int getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }
}
