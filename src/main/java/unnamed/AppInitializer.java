/*
 * Keeps the seven check-in day amounts as strings in one eager shared instance, starting from the
 * built-in defaults. init() overwrites each day from RemoteConfig, passing the day's default as
 * the fallback. The day getters read indexes 0 to 6.
 */
package unnamed;

import android.content.Context;

/**
 * The coins each of the seven check-in days pays, from the remote settings ("coins_day_1" to
 * "coins_day_7"), with the built-in amounts as defaults.
 */
public class AppInitializer {
  private static final String[] DEFAULT_COINS = {"10", "20", "30", "40", "50", "60", "100"};
  private static final AppInitializer instance = new AppInitializer();
  /**
   * A copy, so updating the amounts never changes the defaults used as fallbacks.
   */
  private final String[] coins = DEFAULT_COINS.clone();

  public static void init(Context context) {
    instance.init();
  }

  public static AppInitializer getInstance() {
    return instance;
  }

  /** Reads the day amounts again from the remote settings. */
  public void init() {
    for (int day = 0; day < 7; day++) {
      // Day index 0 reads the key coins_day_1, and index 6 reads coins_day_7 with "100" as its
      // default.
      coins[day] = RemoteConfig.getInstance().getString("coins_day_" + (day + 1), DEFAULT_COINS[day]);
    }
  }

  public String getCoinsDay1() {
    return coins[0];
  }

  public String getCoinsDay2() {
    return coins[1];
  }

  public String getCoinsDay3() {
    return coins[2];
  }

  public String getCoinsDay4() {
    return coins[3];
  }

  public String getCoinsDay5() {
    return coins[4];
  }

  public String getCoinsDay6() {
    return coins[5];
  }

  public String getCoinsDay7() {
    return coins[6];
  }
}
