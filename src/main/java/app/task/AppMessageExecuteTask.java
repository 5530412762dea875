/*
 * Stores an app message's title, body and optional image in the MessageCenter inbox.
 */
package app.task;

import android.content.Context;
import android.os.Bundle;
import io.reactivex.android.messaging.MessagePayload;
import io.reactivex.android.messaging.MessageTask;
import unnamed.MessageCenter;

/**
 * An app message ("A"): it goes into the message inbox, which notifies it.
 */
public class AppMessageExecuteTask extends MessageTask {
  @Override
  public void execute(Context context, MessagePayload payload) {
    Bundle data = payload.getData() != null ? payload.getData() : new Bundle();
    // A missing title or body becomes empty text; a missing image stays null.
    MessageCenter.get(context).add(data.getString("title", ""), data.getString("body", ""), data.getString("image"));
  }
}
