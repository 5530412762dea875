package unnamed;

import android.util.Base64;

/**
 * Encode and decode take their flags from the same flags(webSafe), so a string encoded with a
 * given webSafe value decodes with that same value.
 */
public final class Base64Util {
  private static int flags(boolean webSafe) {
    return webSafe ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP;
  }

  public static String encode(byte[] input, boolean webSafe) {
    return Base64.encodeToString(input, flags(webSafe));
  }

  public static byte[] decode(String input, boolean webSafe) throws IllegalArgumentException {
    byte[] decoded = Base64.decode(input, flags(webSafe));
    // An empty input returns an empty array. A non-empty input that decodes to nothing throws
    // instead, with the input in the message.
    if (decoded.length != 0 || input.length() <= 0) {
      return decoded;
    } else {
      throw new IllegalArgumentException(
          input.length() != 0 ? "Unable to decode ".concat(input) : "Unable to decode ");
    }
  }
}
