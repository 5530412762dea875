// Stand-in for the mobile ads service's internal ad load extras (the ads service is not rebuilt here).
package unnamed;

public class AdLoadExtras {
}
