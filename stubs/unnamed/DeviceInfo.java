// Stand-in for the mobile ads service's internal device information (the ads service is not rebuilt here).
package unnamed;

public interface DeviceInfo {
  String getScreenConfig();
}
