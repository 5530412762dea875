// Stand-in for the maker's push-messaging service (not rebuilt here): the work a registered
// message type runs. Subclasses need a public no-argument constructor.
package io.reactivex.android.messaging;

import android.content.Context;

public abstract class MessageTask {
  public abstract void execute(Context context, MessagePayload payload);
}
