/*
 * A mutable boolean box with one public field, false until set.
 */
package unnamed;

public final class FlagHolder {
  public boolean enabled;
}
