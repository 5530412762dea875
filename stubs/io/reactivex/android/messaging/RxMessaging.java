// Stand-in for the maker's push-messaging service (not rebuilt here): it keeps the task class
// registered for each message type and hands a message given to deliver() on to a new instance
// of that class, reporting receipt and execution to the analytics hooks.
package io.reactivex.android.messaging;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class RxMessaging {
  public static final String ACTIVITY_MSG = "activity_msg";
  private static final RxMessaging INSTANCE = new RxMessaging();
  private final Map<String, Class<? extends MessageTask>> tasks = new HashMap<>();
  private FireEventAnalytics analytics;

  public static RxMessaging instance() {
    return INSTANCE;
  }

  public RxMessaging addTask(String type, Class<? extends MessageTask> taskClass) {
    tasks.put(type, taskClass);
    return this;
  }

  public RxMessaging setEventAnalytics(FireEventAnalytics analytics) {
    this.analytics = analytics;
    return this;
  }

  /** Runs the task registered for the message's type; false when none is registered. */
  public boolean deliver(Context context, MessagePayload payload) {
    if (analytics != null) {
      analytics.logOnReceiveMessage(payload);
    }
    Class<? extends MessageTask> taskClass = tasks.get(payload.getType());
    if (taskClass == null) {
      return false;
    }
    try {
      taskClass.getDeclaredConstructor().newInstance().execute(context, payload);
    } catch (ReflectiveOperationException e) {
      if (analytics != null) {
        analytics.logNonFatal(e);
      }
      return false;
    }
    if (analytics != null) {
      analytics.logOnExecuteMessage(payload);
    }
    return true;
  }
}
