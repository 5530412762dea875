// Stand-in for the mobile ads service's internal client config values (the ads service is not rebuilt here).
package unnamed;

public final class FlagStore {
  /** The flag's value; no remote config is had here, so every flag keeps its default. */
  public <T> T getValue(ConfigFlag<T> flag) {
    return flag.defaultValue;
  }
}
