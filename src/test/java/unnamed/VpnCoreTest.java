/*
 * Tests the VPN layer under Robolectric, with the LoopbackServers rule around each test; a test
 * can stop that rule to make loads fail. A subscriber registered before each test appends every
 * VpnStatusEvent posted on the default EventBus to statuses, so each test checks the newest
 * entries after it acts. After each test the recorder is unregistered and the VpnManager and
 * FastVpnController instances from getInstance are disconnected, so no connection carries into the
 * next test.
 */
package unnamed;

import static app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import app.LoopbackServers;
import org.junit.Rule;
import valvinex.vpn.core.model.VpnServerInfo;

@RunWith(RobolectricTestRunner.class)
public class VpnCoreTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  /**
   * Status codes in the order they were posted; tests read from the end, so posts made earlier in
   * the same test do not disturb the checks.
   */
  private final List<Integer> statuses = new ArrayList<>();

  public class StatusRecorder {
    @Subscribe
    public void onStatus(VpnStatusEvent event) {
      statuses.add(event.getStatus());
    }
  }

  private final StatusRecorder recorder = new StatusRecorder();

  @Before
  public void listen() throws Exception {
    RuntimeEnvironment.getApplication(); // the app's start clears the bus of earlier tests
    // Registered only after the application exists, so the bus clearing done at the app's start
    // cannot remove this recorder.
    EventBus.getDefault().register(recorder);
  }

  @After
  public void cleanUp() {
    EventBus.getDefault().unregister(recorder);
    VpnManager.getInstance().disconnect(RuntimeEnvironment.getApplication());
    FastVpnController.getInstance(RuntimeEnvironment.getApplication()).disconnect();
  }


  @Test
  public void bothListsLoadFromTheServerReplacementAndADownServerGivesTheError() throws Exception {
    List<VpnServerInfo> vpnServers = new ArrayList<>();
    List<ServerInfo> fastServers = new ArrayList<>();
    List<Object> errors = new ArrayList<>();
    // Both loads answer asynchronously through callbacks, and errors collects failures of either
    // kind so one list covers both loaders.
    new ServerListFetcher(new ServerListCallback() {
      public void onServersLoaded(List<VpnServerInfo> list) {
        vpnServers.addAll(list);
      }

      public void onError(Throwable error) {
        errors.add(error);
      }
    }).load(RuntimeEnvironment.getApplication());
    FastServerLoader fast = new FastServerLoader(RuntimeEnvironment.getApplication());
    fast.setCallback(new FastServerCallback() {
      public void onServersLoaded(List<ServerInfo> list) {
        fastServers.addAll(list);
      }

      public void onError(Exception e) {
        errors.add(e);
      }
    });
    fast.load(RuntimeEnvironment.getApplication());
    await(() -> !vpnServers.isEmpty() && !fastServers.isEmpty());
    assertEquals(4, vpnServers.size());
    assertEquals("JP", vpnServers.get(2).getCountryCode());
    assertEquals("Japan", vpnServers.get(2).getServerName());
    assertEquals(3, fastServers.size());
    assertTrue(fastServers.get(2).isPremium());
    assertTrue(errors.isEmpty());

    // After the servers stop, ServerListLoader runs with a null callback, so the one error awaited
    // can only come from the fast loader; the load without a callback must also not throw into the
    // test.
    servers.stop();
    new ServerListLoader(null).load(RuntimeEnvironment.getApplication());
    fast.load(RuntimeEnvironment.getApplication());
    await(() -> errors.size() == 1);
  }

  @Test
  public void connectingToAChosenServerGoesConnectingThenConnectedAndDisconnectKeepsTheSession() throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    VpnServerInfo japan = VpnServerInfo.newBuilder().setCountryCode("JP").setServerName("Japan").setIp("203.0.113.3").build();
    VpnManager.getInstance().connect(activity, japan);
    // connect must first ask for VPN permission; Robolectric only records the started activity, so
    // the OK result is handed back by hand next.
    assertEquals(VpnManager.REQUEST_VPN_PERMISSION, Shadows.shadowOf(activity).getNextStartedActivityForResult().requestCode);
    VpnManager.getInstance().handleActivityResult(activity, VpnManager.REQUEST_VPN_PERMISSION, Activity.RESULT_OK);
    await(VpnManager::isConnected);
    assertEquals(List.of(VpnStatusEvent.CONNECTING, VpnStatusEvent.CONNECTED), statuses.subList(statuses.size() - 2, statuses.size()));
    assertEquals(japan, VpnManager.getInstance().getCurrentServer());

    // Usage time follows main-looper time: 65 seconds shows as 01:05, in minutes and seconds.
    ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
    assertEquals("01:05", VpnManager.getInstance().getTimeUsed());
    ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
    VpnManager.getInstance().disconnect(activity);
    assertFalse(VpnManager.isConnected());
    assertEquals(VpnStatusEvent.DISCONNECTED, (int) statuses.get(statuses.size() - 1));
    // These 10 seconds after disconnect are not counted: the total stays at 65 s plus one hour,
    // 3665 s or 1 h 1 min 5 s, shown as 01:01:05, so the timer stops but keeps the session time.
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    assertEquals("01:01:05", VpnManager.getInstance().getTimeUsed());
    // Traffic figures are still readable after disconnect; with no real traffic the download reads
    // 0KB.
    assertNotNull(VpnManager.getInstance().getTrafficInfo().getUpload());
    assertEquals("0KB", VpnManager.getInstance().getTrafficInfo().getDownload());
  }

  @Test
  public void theBestServerIsTheFreeOneWithTheLowestLoad() throws Exception {
    // With no server set, the controller must pick one itself; the expected pick, Netherlands, is
    // the free server with the lowest load in the fast list.
    FastVpnController controller = FastVpnController.getInstance(Robolectric.setupActivity(Activity.class));
    controller.setServer(null);
    controller.connect();
    // handleActivityResult must return true when given its own request code with RESULT_OK.
    assertTrue(controller.handleActivityResult(FastVpnController.REQUEST_VPN_PERMISSION, Activity.RESULT_OK, null));
    await(controller::isConnected);
    assertEquals("Netherlands", controller.getCurrentServer().getName());
    assertEquals(VpnStatusEvent.CONNECTED, (int) statuses.get(statuses.size() - 1));
  }

  @Test
  public void aServerTheReplacementDoesNotKnowStaysConnecting() throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    VpnManager.getInstance().connect(activity, VpnServerInfo.newBuilder().setServerName("Gone").setIp("203.0.113.99").build());
    VpnManager.getInstance().handleActivityResult(activity, VpnManager.REQUEST_VPN_PERMISSION, Activity.RESULT_OK);
    // The real sleep lets background connection work run, and idling the main looper then delivers
    // anything it posted before the state is checked.
    Thread.sleep(300);
    ShadowLooper.idleMainLooper();
    assertFalse(VpnManager.isConnected());
    // No failure status follows: the last post is still CONNECTING.
    assertEquals(VpnStatusEvent.CONNECTING, (int) statuses.get(statuses.size() - 1));
  }
}
