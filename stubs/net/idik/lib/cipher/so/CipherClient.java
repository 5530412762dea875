// Stand-in for the Cipher.so generated key holder. The real values are hidden in a native
// library that is not in the code; this stand-in holds none of them and answers empty strings.
package net.idik.lib.cipher.so;

public class CipherClient {
  public static String dkey() {
    return "";
  }

  public static String tos() {
    return "";
  }

  public static String pol() {
    return "";
  }
}
