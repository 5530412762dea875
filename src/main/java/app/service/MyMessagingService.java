/*
 * Bridges started intents into RxMessaging. A start whose extras carry a non-null type becomes one
 * payload; every other start is ignored. The service cannot be bound.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import io.reactivex.android.messaging.MessagePayload;
import io.reactivex.android.messaging.RxMessaging;

/**
 * Receives the pushed messages: each start with a "type" extra is one message, handed to the task
 * registered for its type, with its category and action when it has them.
 */
public class MyMessagingService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent or one without extras is dropped instead of failing.
    Bundle data = intent != null ? intent.getExtras() : null;
    if (data != null && data.getString("type") != null) {
      // Only the presence of the category key decides whether there is a cipher. action may then
      // be null, and so may category if its key is present with no value.
      MessagePayload.CipherPayload cipher = data.containsKey("category")
          ? new MessagePayload.CipherPayload(data.getString("category"), data.getString("action")) : null;
      RxMessaging.instance().deliver(this, new MessagePayload(data.getString("type"), data, cipher));
    }
    // NOT_STICKY: once killed, the system does not restart the service to redeliver anything.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
