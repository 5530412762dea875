// Stand-in for the mobile ads service's internal result callback (the ads service is not rebuilt here).
package unnamed;

public interface ResultCallback<T> {
  void onSuccess(T result);

  void onFailure(Throwable t);
}
