/*
 * Holds string key-value pairs that init reads once from an XML resource, and answers typed
 * lookups from them. Every getter and alias reads the same map through getBoolean, getInt or
 * getString. Before init runs, the instance has an empty map, so every lookup gives its default
 * rather than failing.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

/**
 * The app's remote settings: feature and ad flags, ad priorities and ad unit ids. The remote
 * service can't be had, so the values are the defaults shipped in res/xml/remote_config_defaults;
 * a key that is missing gives the caller's default (false, 0 or the given text).
 */
public class RemoteConfig {
  private static RemoteConfig instance = new RemoteConfig(new HashMap<>());
  private final Map<String, String> values;

  private RemoteConfig(Map<String, String> values) {
    this.values = values;
  }

  public static void init(Context context) {
    Map<String, String> values = new HashMap<>();
    // Try-with-resources closes the parser even when parsing stops early.
    try (XmlResourceParser parser = context.getResources().getXml(R.xml.remote_config_defaults)) {
      String key = null;
      String tag = null;
      // Tracks the open tag: text inside key sets the current key, and text inside value is stored
      // under that key. E.g. key "ad_free" followed by value "true" stores ad_free=true. A later
      // value for the same key replaces the earlier one.
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
          // A value that comes before any key is dropped.
          values.put(key, parser.getText().trim());
        } else if (event == XmlPullParser.END_TAG) {
          // Clearing the tag at each end tag keeps the whitespace between elements from being read
          // as a key or value.
          tag = null;
        }
      }
    } catch (Exception e) {
      // On a parse error, the pairs read so far are still kept.
      Log.e("RemoteConfig", "defaults unreadable", e);
    }
    instance = new RemoteConfig(values);
  }

  public static RemoteConfig getInstance() {
    return instance;
  }

  /** Whether the feature or ad named by the key is live. */
  public boolean isEnabled(String key) {
    return getBoolean(key, false);
  }

  public boolean isAdLive(String key) {
    return isEnabled(key);
  }

  /** Whether the key is present at all, whatever its value. */
  public boolean has(String key) {
    return values.containsKey(key);
  }

  public boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    String value = values.get(key);
    // Boolean.parseBoolean gives true only for "true", in any case; any other stored text gives
    // false, not the default.
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  public boolean isAdEnabled(String key) {
    return getBoolean(key);
  }

  public int getInt(String key) {
    try {
      // A missing key means parseInt(null), which throws NumberFormatException, so absent and
      // non-numeric values both give 0. E.g. "12" gives 12 and "1.5" gives 0.
      return Integer.parseInt(values.get(key));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public int getPriority(String key) {
    return getInt(key);
  }

  public int getAdPriority(String key) {
    return getInt(key);
  }

  public String getString(String key, String defaultValue) {
    String value = values.get(key);
    return value == null ? defaultValue : value;
  }

  public String getValue(String key, String defaultValue) {
    return getString(key, defaultValue);
  }

  /** How many times an ad is skipped between two shows. */
  public int getAdInterval() {
    return getInt("ad_interval");
  }

  public boolean isAdFree() {
    return getBoolean("ad_free");
  }

  public Map<String, String> getConfig() {
    // A read-only view of the map; callers cannot change the stored values through it.
    return Collections.unmodifiableMap(values);
  }
}
