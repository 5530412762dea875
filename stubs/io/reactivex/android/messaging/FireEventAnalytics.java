// Stand-in for the maker's push-messaging service (not rebuilt here): its analytics hooks.
package io.reactivex.android.messaging;

public interface FireEventAnalytics {
  void log(int code, String key, String value);

  void logOnReceiveMessage(MessagePayload payload);

  void logNonFatal(Throwable t);

  void logOnExecuteMessage(MessagePayload payload);

  void log(String log);
}
