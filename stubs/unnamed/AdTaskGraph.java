// Stand-in for the mobile ads service's internal ad task graph (the ads service is not rebuilt here).
package unnamed;

public interface AdTaskGraph extends TaskGraph {
}
