/*
 * Wraps the app's shared preferences in one process-wide instance that turns each stored flag,
 * counter and string into a typed getter and setter pair. get() creates the instance lazily and
 * keeps only a weak reference to the first context it receives. Every shown getter reads the
 * default preferences file. Every setter writes to that same file, either through one editor kept
 * for the instance or through a fresh editor per call, and each write is applied asynchronously.
 * Getters supply their own defaults, so a key that was never written reads as that default.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.lang.ref.WeakReference;

public class AppPreference {

  //region key
  private static final String KEY_AGREE_POLICY = "agree_policy_vpn";
  /**
   * These strings are the keys on disk. Renaming one leaves values already saved under the old key
   * unreachable, so reads fall back to their defaults. Keys are case-sensitive, so mixed-case
   * values such as the rewarded-gift key must stay exactly as written.
   */
  private static final String K_CHOOSE_SERVER_2 = "choose_server_2";
  private static final String K_TAB_SELECT = "tab_select";
  private static final String PREFS_NAME = "prefs_name";

  private static final String K_CONNECTED_VPN = "connected_vpn";
  private static final String K_REWARD_POINT = "reward_point";

  private static final String K_COINS_TODAY = "coins_today";

  private static final String K_DAY_CHECKIN_BEFORE = "day_checkin_before";
  private static final String K_YESTERDAY = "yesterday";
  private static final String K_CONSECUTIVE_DAY = "consecutive_day";

  private static final String K_SHOW_DAILY_CHECKIN = "show_daily_checkin";
  private static final String K_DAY_SHOW_SHARE = "day_show_share";
  private static final String K_TIME_SHARE = "time_share";

  private static final String K_SHOW_NOTI = "show_noti";
  private static final String K_LAST_DAY_SHOW_NOTI = "last_day_show_noti";
  private static final String RATE_APP = "rate_app";
  private static final String K_SHOW_DIALOG_ALWAYS = "show_dialog_always";

  private static final String K_SHOW_INTRODUCTION_COINS = "show_introduction_coins";
  private static final String KEY_SELECT_LANGUAGE_INDEX = "key_select_lang_index";

  private static final String K_REWARDED_HOME_GIFT = "REWARDED_HOME_GIFT";

  private static final String K_SHOW_ADS_HOME_GIFT = "show_ads_home_gift";

  private static final String COUNT= "count";
  private static final String COUNT_IP = "count_ip";

  private static final String K_SHOW_DIALOG_UPDATE = "show_dialog_update";

  private static final String K_LIST_SERVERS = "list_servers";

  private static final String K_IP_SERVER = "ip_server";
  //endregion

  //region variable

  private WeakReference<Context> contextWeakReference;
  /**
   * appPref is the default preferences file and backs every accessor in this class. vpnPref is a
   * separate private file opened under PREFS_NAME.
   */
  private SharedPreferences appPref, vpnPref;
  /**
   * Created once in the constructor and shared by the setters that use it. Each of those setters
   * ends with apply(), so no put is left pending on it.
   */
  private SharedPreferences.Editor editor;
  /**
   * volatile lets the double-checked locking in get() hand other threads a fully constructed
   * instance.
   */
  private static volatile AppPreference mInstance;
  private static final String K_SHOW_NOTIFICATION_WIDGET = "k_show_notification_widget";
  //endregion

  //region setting

  private static final String KEY_SETTING_SECURITY_FUNC   = "key_setting_security_func";
  private static final String KEY_SETTING_ALERT_UNSECURE_WIFI = "key_setting_alert_unsecure_wifi";

  //endregion

  private AppPreference(Context context) {
    // The context must be non-null, because the lookups below dereference it at once.
    contextWeakReference = new WeakReference<>(context);
    appPref = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
    vpnPref = contextWeakReference.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    editor = appPref.edit();
  }

  /**
   * Only the first call's context is kept. Later calls return the existing instance and ignore
   * their argument. The second null check inside the lock stops two threads that both saw null
   * from each building an instance.
   */
  public static AppPreference get(Context context) {
    if (mInstance == null) {
      synchronized (AppPreference.class) {
        if (mInstance == null) {
          mInstance = new AppPreference(context);
        }
      }
    }
    return mInstance;
  }

  //region Rate
  public void rateApp() {
    // Only ever writes true, and nothing in this class clears the flag. Once this runs, isRated
    // stays true until the app's data is cleared.
    editor.putBoolean(RATE_APP, true).apply();
  }

  public boolean isRated() {
    return appPref.getBoolean(RATE_APP, false);
  }

  //endregion

  //region random server
  private static final String K_RANDOM_SERVER = "random_server";

  /**
   * Off by default. As with the other boolean flags here, false is returned until a setter has
   * run.
   */
  public boolean getRandomServer() {
    return appPref.getBoolean(K_RANDOM_SERVER, false);
  }

  public void setRandomServer(boolean isRandomServer) {
    appPref.edit().putBoolean(K_RANDOM_SERVER, isRandomServer).apply();
  }

  private static final String K_CURRENT_SERVER = "current_server";

  /**
   * Returns the stored server, or when none is stored the localized default while the context is
   * reachable, and the fixed English text once it is gone.
   */
  public String getCurrentServer() {
    if (contextWeakReference != null && contextWeakReference.get() != null) {
      return appPref.getString(K_CURRENT_SERVER, contextWeakReference.get().getString(R.string.optimal_location));
    }
    return appPref.getString(K_CURRENT_SERVER, "Optimal location");
  }

  public void setCurrentServer(String currentServer) {
    appPref.edit().putString(K_CURRENT_SERVER, currentServer).apply();
  }
  //endregion

  /**
   * Alert unsecure wifi connection
   */
  public boolean isAlertUnsecureWifiConnectionEnabled(){
    // Defaults to true, so this alert, the security function and the notification widget are all
    // on until the user turns them off.
    return appPref.getBoolean(KEY_SETTING_ALERT_UNSECURE_WIFI, true);
  }
  /**
   * Returns the instance so that settings calls can be chained.
   */
  public AppPreference enableAlertUnsecureWifiConnetion(boolean enable){
    editor.putBoolean(KEY_SETTING_ALERT_UNSECURE_WIFI, enable).apply();
    return this;
  }

  /**
   * Security function
   */
  public boolean isSecurityFunctionEnabled(){
    return appPref.getBoolean(KEY_SETTING_SECURITY_FUNC, true);
  }
  public AppPreference enableSecurityFunction(boolean enable){
    editor.putBoolean(KEY_SETTING_SECURITY_FUNC, enable).apply();
    return this;
  }

  public boolean isShowNotificationWidget() {
    return appPref.getBoolean(K_SHOW_NOTIFICATION_WIDGET, true);
  }

  public void showNotificationWidget(boolean isShow) {
    editor.putBoolean(K_SHOW_NOTIFICATION_WIDGET, isShow).apply();
  }

  public void saveSelectedLanguageIndex(Context context, int lang_index) {
    editor.putInt(KEY_SELECT_LANGUAGE_INDEX, lang_index).apply();
  }

  public int getSelectedLanguageIndex(){
    // Returns -1 when no language has been saved, so callers can tell "never chosen" apart from
    // index 0.
    return appPref.getInt(KEY_SELECT_LANGUAGE_INDEX, -1);
  }

  public boolean isPolicyAgreed() {
    return appPref.getBoolean(KEY_AGREE_POLICY, false);
  }

  /**
   * One-way like rateApp: nothing in this class writes false under this key.
   */
  public void agreePolicy(){
    editor.putBoolean(KEY_AGREE_POLICY, true).apply();
  }

  /**
   * Counters default to 0 when absent.
   */
  public int getCount() {
    return appPref.getInt(COUNT, 0);
  }

  /**
   * The setter overwrites the stored value rather than adding to it. To count up, a caller must
   * read, change and write back, for example getCount() 4 becomes setCount(5).
   */
  public void setCount(int count) {
    editor.putInt(COUNT, count).apply();
  }

  public int getCountIp() {
    return appPref.getInt(COUNT_IP, 0);
  }

  public void setCountIp(int count) {
    editor.putInt(COUNT_IP, count).apply();
  }

  public int getTabSelect() {
    return appPref.getInt(K_TAB_SELECT, 0);
  }

  public void setTabSelect(int tab) {
    appPref.edit().putInt(K_TAB_SELECT, tab).apply();
  }

  public int getShowNotification(){
    return appPref.getInt(K_SHOW_NOTI, 0);
  }

  public void setShowNotification(int count){
    appPref.edit().putInt(K_SHOW_NOTI, count).apply();
  }

  public int getLastDayShowNoti(){
    // Returns -1 when nothing is stored. getYesterday, getDayCheckinBefore, getShowDailyCheckin
    // and getDayShowShare use the same -1 default, so an unset day differs from any stored value
    // of 0 or more.
    return appPref.getInt(K_LAST_DAY_SHOW_NOTI, -1);
  }

  public void setLastDayShowNoti(int lastDay){
    appPref.edit().putInt(K_LAST_DAY_SHOW_NOTI, lastDay).apply();
  }

  public int getShowDialogAlways(){
    return appPref.getInt(K_SHOW_DIALOG_ALWAYS, 0);
  }

  public void setShowDialogAlways(int countShowRate){
    appPref.edit().putInt(K_SHOW_DIALOG_ALWAYS, countShowRate).apply();
  }

  public boolean getConnectedVpn() {
    return appPref.getBoolean(K_CONNECTED_VPN, false);
  }

  public void setConnectedVpn(boolean connectedVpn) {
    appPref.edit().putBoolean(K_CONNECTED_VPN, connectedVpn).apply();
  }

  public boolean getFastServer() {
    // The key is an inline literal rather than a constant, so the getter and the setter must keep
    // the same spelling.
    return appPref.getBoolean("fast_server", false);
  }

  public void setFastServer(boolean isFast) {
    appPref.edit().putBoolean("fast_server", isFast).apply();
  }

  public int getRewardPoint() {
    return appPref.getInt(K_REWARD_POINT, 0);
  }

  /**
   * Overwrites the stored balance. Adding points means reading getRewardPoint first and then
   * writing the new total.
   */
  public void setRewardPoint(int rewardPoint) {
    appPref.edit().putInt(K_REWARD_POINT, rewardPoint).apply();
  }

  public boolean isShowIntroductionCoins() {
    return appPref.getBoolean(K_SHOW_INTRODUCTION_COINS, false);
  }

  public void setShowIntroductionCoins(boolean showIntroductionCoins) {
    appPref.edit().putBoolean(K_SHOW_INTRODUCTION_COINS, showIntroductionCoins).apply();
  }

  public int getCoinsToday() {
    return appPref.getInt(K_COINS_TODAY, 0);
  }

  public void setCoinsToday(int coinsToday) {
    appPref.edit().putInt(K_COINS_TODAY, coinsToday).apply();
  }

  public int getYesterday() {
    return appPref.getInt(K_YESTERDAY, -1);
  }

  public void setYesterday(int yesterday) {
    appPref.edit().putInt(K_YESTERDAY, yesterday).apply();
  }

  public int getDayCheckinBefore() {
    return appPref.getInt(K_DAY_CHECKIN_BEFORE, -1);
  }

  public void setDayCheckinBefore(int dayCheckinBefore) {
    appPref.edit().putInt(K_DAY_CHECKIN_BEFORE, dayCheckinBefore).apply();
  }

  public int getShowDailyCheckin() {
    return appPref.getInt(K_SHOW_DAILY_CHECKIN, -1);
  }

  public void setShowDailyCheckin(int showDailyCheckin) {
    appPref.edit().putInt(K_SHOW_DAILY_CHECKIN, showDailyCheckin).apply();
  }

  public int getConsecutiveDay() {
    // Starts at 0 rather than -1, unlike the day values above.
    return appPref.getInt(K_CONSECUTIVE_DAY, 0);
  }

  public void setConsecutiveDay(int consecutiveDay) {
    appPref.edit().putInt(K_CONSECUTIVE_DAY, consecutiveDay).apply();
  }

  public int getDayShowShare() {
    return appPref.getInt(K_DAY_SHOW_SHARE, -1);
  }

  public void setDayShowShare(int dayShowShare) {
    appPref.edit().putInt(K_DAY_SHOW_SHARE, dayShowShare).apply();
  }

  public int getTimeShare() {
    return appPref.getInt(K_TIME_SHARE, 0);
  }

  public void setTimeShare(int timeShare) {
    appPref.edit().putInt(K_TIME_SHARE, timeShare).apply();
  }

  public boolean getChooseServer2() {
    return appPref.getBoolean(K_CHOOSE_SERVER_2, false);
  }

  public void setChooseServer2(boolean isChooseServer2) {
    appPref.edit().putBoolean(K_CHOOSE_SERVER_2, isChooseServer2).apply();
  }

  public boolean isShowAdsHomeGift() {
    return appPref.getBoolean(K_SHOW_ADS_HOME_GIFT, false);
  }

  public void setShowAdsHomeGift(boolean isAdsHomeGift) {
    appPref.edit().putBoolean(K_SHOW_ADS_HOME_GIFT, isAdsHomeGift).apply();
  }

  public boolean isRewardedHomeGift() {
    return appPref.getBoolean(K_REWARDED_HOME_GIFT, false);
  }

  public void setRewardedHomeGift(boolean rewardedHomeGift) {
    appPref.edit().putBoolean(K_REWARDED_HOME_GIFT, rewardedHomeGift).apply();
  }

  public boolean isShowDialogUpdate() {
    return appPref.getBoolean(K_SHOW_DIALOG_UPDATE, false);
  }

  public void setShowDialogUpdate(boolean isShow) {
    appPref.edit().putBoolean(K_SHOW_DIALOG_UPDATE, isShow).apply();
  }

  public int getListServers() {
    return appPref.getInt(K_LIST_SERVERS, 0);
  }

  public void setListServers(int count) {
    appPref.edit().putInt(K_LIST_SERVERS, count).apply();
  }

  public String getIpServer() {
    return appPref.getString(K_IP_SERVER, "");
  }

  public void setIpServer(String value) {
    appPref.edit().putString(K_IP_SERVER, value).apply();
  }
}
