/*
 * A single shared provider whose get() builds a new RewardedAdEventRelay on every call, never
 * reusing one.
 */
package unnamed;

public final class ProviderSingleton implements InstanceProvider {
  private static final ProviderSingleton instance = new ProviderSingleton();

  public static ProviderSingleton getInstance() {
    return instance;
  }

  @Override
  public final Object get() {
    return new RewardedAdEventRelay();
  }
}
