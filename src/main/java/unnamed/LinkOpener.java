/*
 * open() names the feedback screen by class name, so it is resolved only at run time. The
 * constructor's three values and setItems() form the payload that FeedbackService.send reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

/**
 * The feedback screen's link and payload: open() starts the feedback screen for an endpoint,
 * passed on as given; an instance is the feedback sent there, from an app, install and email,
 * with its checked items.
 */
public class LinkOpener {
  final String packageId;
  final String uuid;
  final String email;
  private List<FeedbackItem> items = new ArrayList<>();

  public LinkOpener(String packageId, String uuid, String email) {
    this.packageId = packageId;
    this.uuid = uuid;
    this.email = email;
  }

  public static void open(Context context, String endpoint) {
    context.startActivity(new Intent().setClassName(context, "app.vpnclient.feedback.FeedbackActivity").putExtra("endpoint", endpoint));
  }

  public void setItems(List<FeedbackItem> items) {
    // The list is stored as given, so later changes to it show in what is sent.
    this.items = items;
  }

  public List<FeedbackItem> getItems() {
    return items;
  }
}
