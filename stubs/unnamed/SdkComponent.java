// Stand-in for the mobile ads service's internal SDK component (the ads service is not rebuilt here).
package unnamed;

public interface SdkComponent {
  RewardedAdComponentBuilder rewardedAdComponentBuilder();
}
