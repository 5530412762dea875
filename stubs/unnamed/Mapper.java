// Stand-in for the mobile ads service's internal mapping step (the ads service is not rebuilt here).
package unnamed;

public interface Mapper<I, O> {
  O apply(I input);
}
