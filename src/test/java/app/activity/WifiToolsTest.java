/*
 * Robolectric tests for the check-my-IP lookup, the Wi-Fi protector screen, and the booster and
 * speed-test tools. Each screen is opened the way the app opens it: an AppUtils launcher is called
 * on a plain host activity, and the screen is built from the intent it started. VPN state lives in
 * the VpnManager singleton. checkIp can connect it first, and tearDown disconnects it so a
 * connection does not carry over into the next test. LoopbackServers answers the lookups and
 * downloads, and stop() makes later requests fail.
 */
package app.activity;

import static app.TestSupport.await;
import static app.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;
import app.utils.AppLogEvent;
import app.utils.AppPreference;
import app.utils.AppUtils;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import app.LoopbackServers;
import org.junit.Rule;
import unnamed.ActionRunnerActivity;
import unnamed.RateDialog;
import unnamed.RemoteConfig;
import unnamed.VpnManager;
import valvinex.vpn.core.model.VpnServerInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiToolsTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  private Context app;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
  }

  @After
  public void tearDown() {
    // VpnManager is a process-wide singleton, so without this a connection made in one test would
    // still be up in the next.
    VpnManager.getInstance().disconnect(app);
  }



  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * With a null ip no VPN is connected. Otherwise it connects to a server with that address, feeds
   * an OK result for the VPN permission request code, and waits until the manager reports it is
   * connected. Either way it then opens the check-IP screen the way the app does.
   */
  private CheckMyIpActivity checkIp(String ip) {
    Activity home = Robolectric.setupActivity(Activity.class);
    if (ip != null) {
      VpnManager.getInstance().connect(home, VpnServerInfo.newBuilder().setServerName("Japan").setIp(ip).build());
      VpnManager.getInstance().handleActivityResult(home, VpnManager.REQUEST_VPN_PERMISSION, Activity.RESULT_OK);
      try {
        await(VpnManager::isConnected);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    AppUtils.openCheckIp(home);
    Intent open = Shadows.shadowOf(home).getNextStartedActivity();
    return Robolectric.buildActivity(CheckMyIpActivity.class, open).setup().get();
  }

  @Test
  public void checkMyIpShowsThePlaceCountsLookupsAndAsksForARatingEveryFifth() throws Exception {
    // The stored count starts at 3, so opening the screen is lookup 4, which shows no rating
    // prompt. Pressing check is lookup 5, which shows the rating dialog, matching "every fifth".
    AppPreference.get(app).setCountIp(3);
    CheckMyIpActivity screen = checkIp(null);
    // With no VPN up, the loopback lookup reports the local address and location.
    await(() -> text(screen, R.id.wim_tv_ip).equals("127.0.0.1"));
    assertEquals("This machine, Loopback", text(screen, R.id.wim_tv_location));
    assertEquals(4, AppPreference.get(app).getCountIp());
    // A dialog left over from an earlier step does not fail this check; only a showing RateDialog
    // does.
    assertFalse(ShadowDialog.getLatestDialog() instanceof RateDialog && ShadowDialog.getLatestDialog().isShowing());

    screen.findViewById(R.id.wim_btn_check).performClick();
    await(() -> AppPreference.get(app).getCountIp() == 5);
    assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.asr_btn_rate).performClick();
    assertTrue(AppPreference.get(app).isRated());
  }

  @Test
  public void checkMyIpLooksUpTheVpnServerWhenConnectedAndToastsWhenTheServiceIsDown() throws Exception {
    CheckMyIpActivity screen = checkIp("203.0.113.3");
    await(() -> text(screen, R.id.wim_tv_ip).equals("203.0.113.3"));
    // While connected, the lookup reports the VPN server's address and its location.
    assertEquals("Japan, Japan", text(screen, R.id.wim_tv_location));

    servers.stop();
    screen.findViewById(R.id.wim_btn_check).performClick();
    // Once the servers are stopped, the lookup fails and only a toast reports it.
    await(() -> "Locating Failed! Try Again".equals(ShadowToast.getTextOfLatestToast()));
  }

  /**
   * The connection info (SSID "Home", link speed 72) is stubbed before the activity is built,
   * because the screen reads it at setup. The speed shows as "72Mbps".
   */
  private WifiProtectorActivity protector() {
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = ShadowWifiInfo.newInstance();
    Shadows.shadowOf(info).setSSID("Home");
    Shadows.shadowOf(info).setLinkSpeed(72);
    Shadows.shadowOf(wifi).setConnectionInfo(info);
    return Robolectric.setupActivity(WifiProtectorActivity.class);
  }

  @Test
  public void theProtectorShowsTheWifiAndOffersToSecureItWhenNoVpnIsUp() throws Exception {
    WifiProtectorActivity screen = protector();
    assertEquals("Home", text(screen, R.id.tv_name_value));
    assertEquals("72Mbps", text(screen, R.id.tv_link_speed_value));
    assertEquals("Unprotected", text(screen, R.id.tv_wifi_state_title));
    assertEquals(View.GONE, screen.findViewById(R.id.view_check_ip).getVisibility());

    // With no VPN up, the action button opens the picker with auto_connect set and closes this
    // screen.
    click(screen.findViewById(R.id.btn_wifi_state_action));
    Intent picker = Shadows.shadowOf(screen).getNextStartedActivity();
    assertEquals(SelectLocationActivity.class.getName(), picker.getComponent().getClassName());
    assertTrue(picker.getBooleanExtra("auto_connect", false));
    assertTrue(screen.isFinishing());

    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network means offline. The same button then shows a dialog and leaves the
    // screen open.
    Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
    WifiProtectorActivity offline = protector();
    click(offline.findViewById(R.id.btn_wifi_state_action));
    assertFalse(offline.isFinishing());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void theProtectorShowsProtectedWithTheCheckIpItemWhileAVpnIsUp() throws Exception {
    // checkIp is called only to bring the VPN up; its screen is not used. tearDown disconnects
    // afterwards.
    checkIp("203.0.113.3");
    WifiProtectorActivity screen = protector();
    assertEquals("Protected", text(screen, R.id.tv_wifi_state_title));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.view_check_ip).getVisibility());
    assertEquals(View.GONE, screen.findViewById(R.id.btn_wifi_state_action).getVisibility());
  }

  /**
   * Opens a tool through the given launcher and checks that it goes through ActionRunnerActivity.
   * It waits for the runner to finish, then builds WifiBoosterResultActivity from the next started
   * intent. That intent is taken from the runner and, if the runner started nothing, from the
   * host's queue.
   */
  private Activity runTool(java.util.function.Consumer<Activity> open) throws Exception {
    Activity home = Robolectric.setupActivity(Activity.class);
    open.accept(home);
    Intent runner = Shadows.shadowOf(home).getNextStartedActivity();
    assertEquals(ActionRunnerActivity.class.getName(), runner.getComponent().getClassName());
    ActionRunnerActivity tool = Robolectric.buildActivity(ActionRunnerActivity.class, runner).setup().get();
    await(tool::isFinishing);
    Intent result = Shadows.shadowOf(tool).getNextStartedActivity();
    if (result == null) {
      result = Shadows.shadowOf(home).getNextStartedActivity();
    }
    return Robolectric.buildActivity(WifiBoosterResultActivity.class, result).setup().get();
  }

  @Test
  public void theBoosterAndTheSpeedTestRunAndShowTheirResults() throws Exception {
    Activity booster = runTool(home -> AppUtils.openWifiBoostAction(home, 2));
    assertEquals("Wifi booster", text(booster, R.id.tv_actionbar_title));
    assertEquals("Your wifi is boosted!", text(booster, R.id.tv_wifi_boosted));
    assertEquals(View.VISIBLE, booster.findViewById(R.id.layout_rate).getVisibility());

    Activity speed = runTool(AppUtils::openSpeedTest);
    assertEquals("Speed test", text(speed, R.id.tv_actionbar_title));
    // The actual text is passed as the failure message so a mismatch shows it. The pattern accepts
    // any number followed by a K, M or G byte rate.
    assertTrue(text(speed, R.id.tv_wifi_boosted), text(speed, R.id.tv_wifi_boosted).matches("Your download speed: [0-9.]+ [KMG]B/s"));

    servers.stop();
    // With the servers stopped, the download fails and the speed shows as "N/A".
    assertEquals("Your download speed: N/A", text(runTool(AppUtils::openSpeedTest), R.id.tv_wifi_boosted));

    // Rating from a result screen is saved, so a result screen built afterwards hides its rate
    // section.
    click(speed.findViewById(R.id.btn_rate_now));
    assertTrue(AppPreference.get(app).isRated());
    assertEquals(View.GONE, Robolectric.setupActivity(WifiBoosterResultActivity.class).findViewById(R.id.layout_rate).getVisibility());
  }
}
