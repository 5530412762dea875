/*
 * Robolectric tests of the location picker: SelectLocationActivity finishes as soon as it is set
 * up and forwards to a server-list screen, which each test builds from the forwarded intent, lays
 * out and reads row by row. Picks are seen through the default EventBus, where a recorder
 * registered before each test appends every SelectLocationEvent to a list that the assertions
 * read. The recorder is unregistered after each test so it cannot collect events from later tests.
 * The LoopbackServers rule serves the server data, and stopping it part way through a test makes
 * the next load fail.
 */
package app.activity;

import static app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.model.SelectLocationEvent;
import app.utils.AppPreference;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import app.LoopbackServers;
import org.junit.Rule;
import unnamed.RemoteConfig;
import unnamed.ServersAdapter;
import unnamed.VpnManager;
import valvinex.vpn.core.model.VpnServerInfo;
import unnamed.WatchVideoDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  /**
   * Written by the recorder's subscriber and read by the tests. JUnit makes a new test instance
   * per test method, so each test starts with an empty list.
   */
  private final List<SelectLocationEvent> picks = new ArrayList<>();

  public class PickRecorder {
    @Subscribe
    public void onPick(SelectLocationEvent event) {
      picks.add(event);
    }
  }

  private final PickRecorder recorder = new PickRecorder();

  @Before
  public void listen() throws Exception {
    RuntimeEnvironment.getApplication(); // the app's start clears the bus of earlier tests
    EventBus.getDefault().register(recorder);
  }

  @After
  public void cleanUp() {
    EventBus.getDefault().unregister(recorder);
  }


  /**
   * Builds the picker with "Japan" as the current server and the given auto_connect flag, and
   * checks that it finished during setup. It returns the intent the picker started, so callers can
   * see which list screen was chosen. If nothing was started it returns null, and the caller's
   * getComponent() call then fails.
   */
  private static Intent pickerOpens(boolean autoConnect) {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectLocationActivity.class)
        .putExtra("current_server", "Japan").putExtra("auto_connect", autoConnect);
    SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class, open).setup().get();
    assertTrue(picker.isFinishing());
    return Shadows.shadowOf(picker).getNextStartedActivity();
  }

  /**
   * getChildAt sees only attached children, so the list must be measured and laid out before this
   * is called. Otherwise the row is null and the lookup throws.
   */
  private static String rowName(RecyclerView list, int row) {
    return ((TextView) list.getChildAt(row).findViewById(R.id.country_item_name)).getText().toString();
  }

  /**
   * Robolectric's shadow records which resource a drawable was created from, so the result can be
   * compared with R.drawable constants.
   */
  private static int stateIcon(RecyclerView list, int row) {
    ImageView icon = list.getChildAt(row).findViewById(R.id.iv_state);
    return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void thePickerListsTheOptimalLocationFirstThenTheServersByNameAndPicksOne() throws Exception {
    AppPreference.get(RuntimeEnvironment.getApplication()).setCurrentServer("Japan");
    // Connecting to the Japan server first makes it the active one, so its row later shows the
    // check icon and its pick carries that server's address.
    VpnManager.getInstance().connect(Robolectric.setupActivity(android.app.Activity.class),
        VpnServerInfo.newBuilder().setServerName("Japan").setIp("203.0.113.3").build());
    Intent next = pickerOpens(false);
    // With auto_connect false the picker forwards to ServerList2Activity.
    assertEquals(ServerList2Activity.class.getName(), next.getComponent().getClassName());
    ServerList2Activity screen = Robolectric.buildActivity(ServerList2Activity.class, next).setup().get();
    RecyclerView list = screen.findViewById(R.id.countries_list_view);
    // The list loads asynchronously. The test polls until it holds 5 rows: the "Optimal location"
    // entry plus four servers sorted by name.
    await(() -> list.getAdapter().getItemCount() == 5);
    // An explicit 1000x2000 measure and layout attaches all five rows as children. Without it
    // there are no child views to read.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    assertEquals("Optimal location", rowName(list, 0));
    assertEquals("Germany", rowName(list, 1));
    assertEquals("Japan", rowName(list, 2));
    assertEquals("United Kingdom", rowName(list, 3));
    assertEquals("United States", rowName(list, 4));
    assertEquals(R.drawable.ic_serverlist_check, stateIcon(list, 2));
    // Only the connected server gets the check icon. The Germany row shows a signal icon instead.
    assertEquals(R.drawable.ic_serverlist_signal1, stateIcon(list, 1));

    // Tapping the connected row posts exactly one event. It carries that server's info with
    // auto-connect off and closes the screen.
    list.getChildAt(2).performClick();
    assertEquals(1, picks.size());
    assertEquals("203.0.113.3", picks.get(0).getVpnServerInfo().getIp());
    assertFalse(picks.get(0).isAutoConnect());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void pullToRefreshReloadsAndADownServerListShowsTheNoDataView() throws Exception {
    ServerList2Activity screen = Robolectric.buildActivity(ServerList2Activity.class,
        new Intent(RuntimeEnvironment.getApplication(), ServerList2Activity.class)).setup().get();
    RecyclerView list = screen.findViewById(R.id.countries_list_view);
    SwipeRefreshLayout refresh = screen.findViewById(R.id.refresh_data);
    // The test waits for both a full list and a stopped spinner, so the first load has finished
    // before a second one is started.
    await(() -> list.getAdapter().getItemCount() == 5 && !refresh.isRefreshing());

    servers.stop();
    // SwipeRefreshLayout has no public way to fire its listener, so reflection reads the private
    // mListener field and calls onRefresh as a pull gesture would.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    // The adapter is emptied at once when the refresh starts, before the reload against the
    // stopped server fails.
    assertEquals(0, list.getAdapter().getItemCount());
    await(() -> screen.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    assertFalse(refresh.isRefreshing());
  }

  @Test
  public void aCoinServerWithTooFewCoinsOffersTheVideoInsteadOfConnecting() throws Exception {
    // The fast-server preference together with auto_connect true sends the picker to
    // ServerList3Activity, as the next assertion checks.
    AppPreference.get(RuntimeEnvironment.getApplication()).setFastServer(true);
    Intent next = pickerOpens(true);
    assertEquals(ServerList3Activity.class.getName(), next.getComponent().getClassName());
    ServerList3Activity screen = Robolectric.buildActivity(ServerList3Activity.class, next).setup().get();
    RecyclerView list = screen.findViewById(R.id.countries_list_view);
    await(() -> list.getAdapter().getItemCount() == 4);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    assertEquals("US Premium", rowName(list, 3));
    // Row 3 is a coin-priced server, so its coin counter is shown.
    assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.tv_coins).getVisibility());

    // With too few coins, the tap opens WatchVideoDialog instead of posting a pick, and the screen
    // stays open.
    list.getChildAt(3).performClick();
    assertTrue(picks.isEmpty());
    assertNotNull(ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog() instanceof WatchVideoDialog);
    assertFalse(screen.isFinishing());

    // An ordinary row posts its pick at once, carrying the auto-connect flag the picker was opened
    // with.
    list.getChildAt(1).performClick();
    assertEquals("France", picks.get(0).getServer().getName());
    assertTrue(picks.get(0).isAutoConnect());

    // One holder is bound in turn to row 1, to row 3 while it is selected, and to row 3 while it
    // is not. This checks that each bind resets the icon instead of keeping the previous row's
    // state.
    ServersAdapter adapter = (ServersAdapter) list.getAdapter();
    RecyclerView.ViewHolder reused = adapter.createViewHolder(list, 0);
    ImageView coinIcon = reused.itemView.findViewById(R.id.iv_watch_video);
    adapter.bindViewHolder(reused, 1);
    adapter.setSelectedServer("US Premium");
    adapter.bindViewHolder(reused, 3);
    assertEquals(View.VISIBLE, coinIcon.getVisibility());
    // While the coin server is selected, its icon slot shows the check mark in place of the coin
    // icon.
    assertEquals(R.drawable.ic_serverlist_check, Shadows.shadowOf(coinIcon.getDrawable()).getCreatedFromResId());
    adapter.setSelectedServer("France");
    adapter.bindViewHolder(reused, 3);
    // Once another server is selected, rebinding the same holder brings the coin icon back.
    assertEquals(R.drawable.ic_coins, Shadows.shadowOf(coinIcon.getDrawable()).getCreatedFromResId());
  }
}
