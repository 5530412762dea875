/*
 * Reads the response as an InputStream of JSON and parses it into RequestParams. The result is
 * returned as an already-completed value after encodeBundle serializes options.zzdlo into it.
 * Parse failures surface as exceptions thrown from apply, not as a value.
 */
package unnamed;

import android.util.JsonReader;

import com.google.android.gms.internal.ads.zzaok;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

final class JsonResponseParser implements AsyncFunction {
    private final zzaok options;

    @Override
    public final AsyncValue apply(Object response) throws IOException, JSONException {
        RequestParams requestParams
                = new RequestParams(new JsonReader(new InputStreamReader((InputStream) response)));
        return AsyncValues.immediate(requestParams.encodeBundle(options.zzdlo));
    }

    JsonResponseParser(zzaok options) {
        this.options = options;
    }
}
