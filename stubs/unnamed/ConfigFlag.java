// Stand-in for the mobile ads service's internal client config flag: a key with its default (the ads service is not rebuilt here).
package unnamed;

public final class ConfigFlag<T> {
  final String key;
  final T defaultValue;

  public ConfigFlag(String key, T defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }
}
