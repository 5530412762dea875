// Stand-in for the mobile ads service's internal device information source (the ads service is not rebuilt here).
package unnamed;

public interface DeviceInfoProvider {
  DeviceInfo getDeviceInfo();
}
