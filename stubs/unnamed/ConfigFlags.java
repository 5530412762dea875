// Stand-in for the mobile ads service's internal client config flags (the ads service is not rebuilt here).
package unnamed;

public final class ConfigFlags {
  public static final ConfigFlag<Integer> SIGNALS_TIMEOUT_SECONDS = new ConfigFlag<>("signals_timeout_seconds", 60);
}
