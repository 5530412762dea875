package unnamed;

import android.os.Bundle;

final class StringSignal implements BundleSignal {
    private final String value;

    /**
     * Stores the value under "ms". A null value is stored as a null entry.
     */
    @Override
    public final void writeTo(Object obj) {
        String key = "ms";
        String value = this.value;
        Bundle bundle = (Bundle) obj;
        bundle.putString(key, value);

    }

    StringSignal(String value) {
        this.value = value;
    }
}
