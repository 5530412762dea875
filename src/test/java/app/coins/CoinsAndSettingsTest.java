/*
 * Tests for the ways of earning coins (invites, check-in checked against network time, rewarded
 * video, the home gift) and for two settings (language and the notification widget). Everything
 * starts from the home screen of a first app start, which AppStartTest.firstStart builds on first
 * use and this class keeps in main. Ad fill is switched on per test through the MobileAds and
 * AdMatrix test flags and switched off after each test, so no fill is the default. LoopbackServers
 * also runs the time server whose offset the check-in tests set.
 */
package app.coins;

import static app.TestSupport.await;
import static app.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import app.activity.A1Activity;
import app.activity.AdScreensTest;
import app.activity.AppStartTest;
import app.activity.MainActivity;
import app.activity.SettingsActivity;
import app.activity.SplashActivity;
import app.LoopbackServers;
import app.activity.WifiToolsTest;
import app.service.NotificationWidgetService;
import app.utils.AppPreference;
import com.admatrix.AdMatrix;
import com.google.android.gms.ads.MobileAds;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import unnamed.NetworkTime;

@RunWith(RobolectricTestRunner.class)
public class CoinsAndSettingsTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  /**
   * Null until main() is first called. Helpers that read this field directly call main() just
   * before.
   */
  private MainActivity main;

  /** The home screen of the app's first start, which starts the app when a test first needs it. */
  private MainActivity main() {
    if (main == null) {
      main = AppStartTest.firstStart();
    }
    return main;
  }

  @After
  public void noFill() {
    // These flags are static, so a test that turned fill on would otherwise leave ads available to
    // later tests that expect none.
    MobileAds.setTestFill(false);
    AdMatrix.setTestFill(false);
  }

  /**
   * Reads the message view of the most recent dialog, so it works only for dialogs whose layout
   * has tv_dialog_message.
   */
  private static String dialogText() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString();
  }

  /**
   * Taps the home coin icon, checks that the next started intent is CoinsActivity, and returns the
   * controller so tests can drive pause and resume.
   */
  private ActivityController<CoinsActivity> openCoins() throws Exception {
    click(main().findViewById(R.id.iv_coins));
    Intent coins = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(CoinsActivity.class.getName(), coins.getComponent().getClassName());
    return Robolectric.buildActivity(CoinsActivity.class, coins).setup();
  }

  @Test
  public void invitingSharesAndPays80CoinsThreeTimesADay() throws Exception {
    CoinsActivity coins = openCoins().get();
    // Each of the first three invites starts a chooser and pays 80, so the balance goes 80, 160,
    // 240.
    for (int share = 1; share <= 3; share++) {
      click(coins.findViewById(R.id.btn_invite));
      assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(coins).getNextStartedActivity().getAction());
      assertEquals(80 * share, AppPreference.get(coins).getRewardPoint());
    }
    // The fourth invite of the day is refused with a toast and the balance stays at 240.
    click(coins.findViewById(R.id.btn_invite));
    assertEquals("You have shared three times today. Come back tomorrow!", ShadowToast.getTextOfLatestToast());
    assertEquals(240, AppPreference.get(coins).getRewardPoint());
  }

  /** Starts the app with the time server this far ahead, and presses check-in once its time is synced. */
  private CoinsActivity checkInWithNetworkTimeAhead(long millis) throws Exception {
    // The offset is set before the app starts, so its first sync reads the shifted time. The test
    // waits for NetworkTime to be ready before check-in compares dates.
    servers.time().setOffset(millis);
    main();
    await(NetworkTime::isInitialized);
    CoinsActivity coins = openCoins().get();
    click(coins.findViewById(R.id.btn_checkin));
    return coins;
  }

  @Test
  public void aFacebookInvitePays80CoinsOnASharedResultAndNothingOnACancel() throws Exception {
    // Registering a launcher entry for this package makes it look installed. The invite then goes
    // through startActivityForResult to that package instead of a chooser.
    Intent facebookLauncher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.facebook.katana");
    ResolveInfo facebook = new ResolveInfo();
    facebook.activityInfo = new ActivityInfo();
    facebook.activityInfo.packageName = "com.facebook.katana";
    facebook.activityInfo.name = "com.facebook.katana.Main";
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(facebookLauncher, facebook);
    ActivityController<CoinsActivity> controller = openCoins();
    CoinsActivity coins = controller.get();
    // A cancel is delivered first and then an OK. The balance stays at 0 until results come back,
    // and only the OK pays 80.
    for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
      click(coins.findViewById(R.id.btn_invite));
      ShadowActivity.IntentForResult share = Shadows.shadowOf(coins).getNextStartedActivityForResult();
      assertEquals("com.facebook.katana", share.intent.getPackage());
      assertEquals(0, AppPreference.get(coins).getRewardPoint());
      Shadows.shadowOf(coins).receiveResult(share.intent, result, null);
    }
    assertEquals(80, AppPreference.get(coins).getRewardPoint());
    // The reward dialog appears when the screen is paused and resumed, not at the moment the
    // result is delivered.
    controller.pause().resume();
    assertEquals("You received 80 coins!", dialogText());
  }

  @Test
  public void checkInPaysWhenTheNetworkDateMatchesTheDevice() throws Exception {
    CoinsActivity coins = checkInWithNetworkTimeAhead(0);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_coins).performClick();
    assertEquals(10, AppPreference.get(coins).getRewardPoint());
    assertEquals("10", ((TextView) coins.findViewById(R.id.tv_current_coins)).getText().toString());
  }

  @Test
  public void checkInIsRefusedWhenTheDeviceDateDiffersFromTheNetworkDate() throws Exception {
    // Two days is 2 * 24 * 3600 * 1000 = 172,800,000 ms ahead, so the network date differs from
    // the device date and check-in is refused.
    checkInWithNetworkTimeAhead(2 * 24 * 3600 * 1000L);
    assertEquals("Your device date differs from the network date. Set the right date to check in.", dialogText());
  }

  @Test
  public void aWatchedVideoPaysItsCoinsAndNoVideoPaysNothing() throws Exception {
    ActivityController<CoinsActivity> noVideo = openCoins();
    // With no ad fill, the reward button is not shown at all.
    assertFalse(noVideo.get().findViewById(R.id.btn_reward).isShown());

    MobileAds.setTestFill(true);
    ActivityController<CoinsActivity> controller = openCoins();
    CoinsActivity coins = controller.get();
    // With fill on, one click pays 150 coins, and the dialog for it appears on the next resume.
    click(coins.findViewById(R.id.btn_reward));
    assertEquals(150, AppPreference.get(coins).getRewardPoint());
    controller.pause().resume();
    assertEquals("You received 150 coins!", dialogText());
  }

  @Test
  public void theHomeGiftPays100CoinsWithItsDialogAndOfflineThereIsNone() throws Exception {
    click(main().findViewById(R.id.iv_gift));
    // Fill is turned on after the gift dialog opens and before OK is pressed. The started screen
    // finishes during setup, and the shared fallback log records exactly one entry.
    AdMatrix.setTestFill(true);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
    Intent ad = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(A1Activity.class.getName(), ad.getComponent().getClassName());
    assertTrue(Robolectric.buildActivity(A1Activity.class, ad).setup().get().isFinishing());
    assertEquals(java.util.List.of("shown fallback"), AdScreensTest.fallbackLog());
    // The home screen's controller lives in AppStartTest. Resuming it shows the 100-coin reward
    // dialog.
    AppStartTest.home.pause().resume();
    assertEquals(100, AppPreference.get(main).getRewardPoint());
    assertEquals("You received 100 coins!", dialogText());

    ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, the gift icon only shows a toast.
    Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
    click(main.findViewById(R.id.iv_gift));
    assertEquals("No gift without an internet connection.", ShadowToast.getTextOfLatestToast());
  }

  private SettingsActivity openSettings() {
    return Robolectric.buildActivity(SettingsActivity.class, new Intent(main(), SettingsActivity.class)).setup().get();
  }

  @Test
  public void changingTheLanguageRestartsAtTheSplashInThatLanguage() throws Exception {
    SettingsActivity settings = openSettings();
    click(settings.findViewById(R.id.layout_change_language));
    android.widget.ListView languages = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // Picks the third entry in the language list. Settings then closes and restarts at the splash
    // with CLEAR_TASK and NEW_TASK, so the whole task is rebuilt in that language.
    languages.performItemClick(languages.getAdapter().getView(2, null, languages), 2, 2);
    assertTrue(settings.isFinishing());
    Intent restart = Shadows.shadowOf(settings).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
    // Both the splash slogan and the settings language label come out in the chosen language.
    assertEquals("Быстрый, бесплатный и безопасный", ((TextView) splash.findViewById(R.id.tv_splash_slogan)).getText().toString());
    assertEquals("Русский", ((TextView) openSettings().findViewById(R.id.tv_language)).getText().toString());
  }

  @Test
  public void theWidgetSwitchStopsAndStartsTheWidgetAndIsRemembered() {
    SettingsActivity settings = openSettings();
    SwitchCompat widget = settings.findViewById(R.id.settings_switch_nofity_widget);
    assertTrue(widget.isChecked());
    // Unchecking stops NotificationWidgetService, and a newly opened settings screen shows the
    // switch off.
    widget.setChecked(false);
    assertEquals(NotificationWidgetService.class.getName(),
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    assertFalse(((SwitchCompat) openSettings().findViewById(R.id.settings_switch_nofity_widget)).isChecked());

    // Drains the started-service queue, including the home screen's own start of the widget, so
    // the next read returns only the start caused by the switch.
    while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
      // the home screen's own start of the widget
    }
    widget.setChecked(true);
    Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(NotificationWidgetService.class.getName(), started.getComponent().getClassName());
    assertTrue(AppPreference.get(settings).isShowNotificationWidget());

    // Runs the started service with flags 0 and start id 1. It goes to the foreground with a
    // notification of 4 actions, and the second action's intent carries the action_wifi_booster
    // extra.
    ServiceController<NotificationWidgetService> service = Robolectric.buildService(NotificationWidgetService.class, started).create().startCommand(0, 1);
    Notification shown = Shadows.shadowOf(service.get()).getLastForegroundNotification();
    assertNotNull(shown);
    assertEquals(4, shown.actions.length);
    Intent booster = Shadows.shadowOf(shown.actions[1].actionIntent).getSavedIntent();
    assertTrue(booster.getBooleanExtra("action_wifi_booster", false));
    // Destroying the service takes it out of the foreground.
    service.destroy();
    assertTrue(Shadows.shadowOf(service.get()).isForegroundStopped());
  }
}
