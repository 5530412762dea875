/*
 * Writes its string into the Bundle passed to writeTo under the key ms; the argument must be a
 * Bundle.
 */
package unnamed;

import android.os.Bundle;

final class StringSignal implements BundleSignal {
    private final String value;

    @Override
    public final void writeTo(Object obj) {
        ((Bundle) obj).putString("ms", value);

    }

    StringSignal(String value) {
        this.value = value;
    }
}
