// Stand-in for the ads service's static service registry: zzjy() gives the bundle-to-JSON
// converter, zzjx() the overlay launcher.
package com.google.android.gms.ads.internal;

import android.os.Bundle;
import java.util.Collection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class zzp {
  private static final zzp INSTANCE = new zzp();

  public static zzp zzjx() {
    return INSTANCE;
  }

  public static zzp zzjy() {
    return INSTANCE;
  }

  /** Converts a Bundle to JSON; a value JSON cannot hold throws JSONException. */
  public JSONObject zzd(Bundle bundle) throws JSONException {
    JSONObject json = new JSONObject();
    for (String key : bundle.keySet()) {
      json.put(key, toJson(bundle.get(key)));
    }
    return json;
  }

  private Object toJson(Object value) throws JSONException {
    if (value == null || value instanceof String || value instanceof Boolean
        || value instanceof Integer || value instanceof Long || value instanceof Double) {
      return value == null ? JSONObject.NULL : value;
    }
    if (value instanceof Float) {
      return ((Float) value).doubleValue();
    }
    if (value instanceof Bundle) {
      return zzd((Bundle) value);
    }
    if (value instanceof Collection) {
      JSONArray array = new JSONArray();
      for (Object item : (Collection<?>) value) {
        array.put(toJson(item));
      }
      return array;
    }
    throw new JSONException("Cannot convert " + value.getClass().getName());
  }
}
