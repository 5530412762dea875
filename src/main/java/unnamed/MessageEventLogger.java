/*
 * MessageCenter.log reaches logReceived and logOpened.
 */
package unnamed;

/**
 * Hears the message inbox's events, each with the event's name.
 */
public interface MessageEventLogger {
  void logReceived(String name);

  void logShown(String name);

  void logClicked(String name);

  void logClosed(String name);

  void logOpened(String name);
}
