/*
 * Launches an activity named by the message and passes the message's whole data bundle as extras.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import io.reactivex.android.messaging.MessagePayload;
import io.reactivex.android.messaging.MessageTask;

/**
 * An activity message: opens the screen of this app that the message's "activity" names, with the
 * message's data as extras.
 */
public class AdxExecuteTask extends MessageTask {
  @Override
  public void execute(Context context, MessagePayload payload) {
    // A payload without data is treated as empty; it then fails the activity check and is only
    // logged.
    Bundle data = payload.getData() != null ? payload.getData() : new Bundle();
    String activity = data.getString("activity");
    if (activity == null) {
      Log.w("AdxExecuteTask", "activity message without an activity");
      return;
    }
    // setClassName with a context resolves the name inside that context's package. NEW_TASK is
    // needed because context need not be an activity.
    context.startActivity(new Intent().setClassName(context, activity).putExtras(data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
