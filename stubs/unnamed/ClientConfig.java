// Stand-in for the mobile ads service's internal client config (the ads service is not rebuilt here).
package unnamed;

public final class ClientConfig {
  private static final FlagStore store = new FlagStore();

  public static FlagStore getFlagStore() {
    return store;
  }
}
