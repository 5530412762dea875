/*
 * One shared instance, made from the application context, keeps the inbox as a JSON array string
 * in private preferences under "messages". add() appends an unread entry and posts its
 * notification. MessageCenterActivity reads messages() and calls markAllRead(), and
 * getMessageCount() counts from the same store. The setters return the instance for chaining; the
 * main activity, loaders and logger are read only when used, so they should be set before messages
 * arrive.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-app message inbox: keeps the messages pushed to the app, notifies each one on its
 * channel (the tap opens the main screen), counts the unread ones, and shows them all in
 * MessageCenterActivity, which marks them read.
 */
public class MessageCenter {
  static final String EVENT_RECEIVED = "MSC_RECEIVED";
  static final String EVENT_OPENED = "MSC_OPENED";
  private static MessageCenter instance;
  private final Context context;
  private final SharedPreferences store;
  /**
   * The screen a notification tap opens; when it is null the tap opens the inbox itself.
   */
  Class<?> mainActivity;
  String channelId = "messages";
  String channelName = "Messages";
  MessageImageLoader imageLoader;
  MessageEventLogger eventLogger;
  MessageAdLoader adLoader;

  private MessageCenter(Context context) {
    this.context = context.getApplicationContext();
    this.store = this.context.getSharedPreferences("message_center", Context.MODE_PRIVATE);
  }

  public static synchronized MessageCenter with(Context context) {
    if (instance == null) {
      instance = new MessageCenter(context);
    }
    return instance;
  }

  /**
   * Same as with(); the first call of either fixes the context.
   */
  public static MessageCenter get(Context context) {
    return with(context);
  }

  /** The WebView data folder suffix of the inbox's process. */
  public static String getDataDirectorySuffix(Context context) {
    // Always "msc", whatever context is given.
    return "msc";
  }

  public static void open(Context context) {
    Intent intent = new Intent(context, MessageCenterActivity.class);
    // A start from a non-Activity context needs a new task.
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public MessageCenter setMainActivity(Class<?> mainActivity) {
    this.mainActivity = mainActivity;
    return this;
  }

  /** The channel of the app's notifications; it is made at once, so every notification can use it. */
  public MessageCenter setNotificationChannel(String id, String name) {
    this.channelId = id;
    this.channelName = name;
    createChannel();
    return this;
  }

  private void createChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
          .createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
    }
  }

  public MessageCenter setImageLoader(MessageImageLoader imageLoader) {
    this.imageLoader = imageLoader;
    return this;
  }

  public MessageCenter setEventLogger(MessageEventLogger eventLogger) {
    this.eventLogger = eventLogger;
    return this;
  }

  public MessageCenter setAdLoader(MessageAdLoader adLoader) {
    this.adLoader = adLoader;
    return this;
  }

  /** The number of messages, or of the unread ones only. */
  public long getMessageCount(boolean includeRead) {
    JSONArray messages = messages();
    long count = 0;
    for (int i = 0; i < messages.length(); i++) {
      // Example: stored read flags true, false and false give 3 with includeRead and 2 without. An
      // entry lacking read counts as unread.
      if (includeRead || !messages.optJSONObject(i).optBoolean("read")) {
        count++;
      }
    }
    return count;
  }

  /** Keeps a pushed message, unread, and notifies it. */
  public void add(String title, String body, String imageUrl) {
    // The whole array is read, extended and written back with apply(), which updates memory at
    // once and disk later.
    JSONArray messages = messages();
    try {
      messages.put(new JSONObject().put("title", title).put("body", body).put("image", imageUrl).put("read", false));
    } catch (JSONException e) {
      return;
    }
    store.edit().putString("messages", messages.toString()).apply();
    // The new length serves as both notification id and request code. With three stored messages
    // the new one gets 3, so earlier notifications stay separate.
    notify(messages.length(), title, body);
    log(EVENT_RECEIVED);
  }

  JSONArray messages() {
    try {
      // A missing or unreadable store reads as an empty inbox.
      return new JSONArray(store.getString("messages", "[]"));
    } catch (JSONException e) {
      return new JSONArray();
    }
  }

  void markAllRead() {
    JSONArray messages = messages();
    for (int i = 0; i < messages.length(); i++) {
      try {
        // An entry that is not an object throws here and is skipped; the rest are still marked.
        messages.getJSONObject(i).put("read", true);
      } catch (JSONException ignored) {
      }
    }
    store.edit().putString("messages", messages.toString()).apply();
  }

  void log(String event) {
    if (eventLogger != null) {
      // Only the received event goes to logReceived; every other name, including opened, goes to
      // logOpened.
      if (EVENT_RECEIVED.equals(event)) {
        eventLogger.logReceived(event);
      } else {
        eventLogger.logOpened(event);
      }
    }
  }

  private void notify(int id, String title, String body) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // The channel is made again before each notification, so it exists even when
    // setNotificationChannel was never called. In that case it uses the default "messages" id.
    createChannel();
    Intent open = mainActivity != null ? new Intent(context, mainActivity) : new Intent(context, MessageCenterActivity.class);
    // FLAG_UPDATE_CURRENT with the per-message request code gives each notification its own
    // pending intent.
    PendingIntent tap = PendingIntent.getActivity(context, id, open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT);
    manager.notify("message_center", id, new NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(body)
        .setContentIntent(tap)
        .setAutoCancel(true)
        .build());
  }
}
