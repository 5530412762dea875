package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the feedback screen for an endpoint, passed on as given.
 */
public class LinkOpener {
  public static void open(Context context, String endpoint) {
    context.startActivity(new Intent().setClassName(context, "app.vpnclient.feedback.FeedbackActivity").putExtra("endpoint", endpoint));
  }
}
