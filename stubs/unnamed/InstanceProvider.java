// Stand-in for the mobile ads service's internal dependency-injection factory (the ads service is not rebuilt here).
package unnamed;

public interface InstanceProvider {
  Object get();
}
