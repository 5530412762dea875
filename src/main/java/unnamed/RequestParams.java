/*
 * Parses a JSON object from a JsonReader, keeping only the string under params. It can later store
 * a serialized form of a Bundle in serializedParams.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.ads.internal.zzp;

import java.io.IOException;

import org.json.JSONException;

public final class RequestParams {
    public String serializedParams;
    public final String params;

    public RequestParams(JsonReader reader) throws IllegalStateException, IOException, JSONException, NumberFormatException {
        reader.beginObject();

        // This stays empty when the object has no params key; if the key repeats, the last value
        // wins.
        String paramsValue = "";

        // Only the "params" string is read; every other key is skipped.
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key == null) {
                key = "";
            }
            switch (key) {
                case "params":
                    paramsValue = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        this.params = paramsValue;

        reader.endObject();

    }

    /**
     * Falls back to "{}" when the conversion throws JSONException. It returns this so that it can
     * be chained, as JsonResponseParser does.
     */
    final RequestParams encodeBundle(Bundle bundle) {
        try {
            this.serializedParams = zzp.zzjy().zzd(bundle)
                    .toString();
        } catch (JSONException e) {
            this.serializedParams = "{}";
        }
        return this;
    }


}
