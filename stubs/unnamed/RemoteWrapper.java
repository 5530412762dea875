// Stand-in for the mobile ads service's internal remote object wrapper (the ads service is not rebuilt here).
package unnamed;

public final class RemoteWrapper {
  public static RemoteObject wrap(Object value) {
    return new Wrapped(value);
  }

  public static Object unwrap(RemoteObject object) {
    return object instanceof Wrapped ? ((Wrapped) object).value : null;
  }

  private static final class Wrapped implements RemoteObject {
    final Object value;

    Wrapped(Object value) {
      this.value = value;
    }
  }
}
