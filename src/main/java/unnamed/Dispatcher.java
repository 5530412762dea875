package unnamed;

import android.os.RemoteException;

/** Delivers one event to a listener of type T. */
interface Dispatcher<T> {
  /**
   * Implementations cast the argument, so another listener type throws ClassCastException.
   */
  void dispatch(T t) throws RemoteException;
}
