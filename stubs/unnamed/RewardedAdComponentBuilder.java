// Stand-in for the mobile ads service's internal rewarded component builder (the ads service is not rebuilt here).
package unnamed;

public interface RewardedAdComponentBuilder {
  RewardedAdComponentBuilder setAdModule(AdModule module);

  RewardedAdComponentBuilder setEventModule(EventModule module);

  RewardedAdComponent build();
}
