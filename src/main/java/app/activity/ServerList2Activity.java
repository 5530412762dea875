/*
 * Shows a pull-to-refresh list of VPN servers and reports the user's pick to the rest of the app.
 * onCreate starts a ServerListFetcher whose callback sends results to showServers or showError.
 * showServers rebuilds serverList as a fixed "BEST" entry followed by the fetched servers sorted
 * by name, and updateEmptyState then pushes that list into the adapter. A tap goes through
 * locationCallback to selectServer, which posts a SelectLocationEvent on the default EventBus and
 * closes the screen. Swiping down calls reloadServers, which empties the list and the adapter
 * before fetching again.
 */
package app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.SelectLocationEvent;
import app.utils.AppPreference;

import valvinex.vpn.core.model.VpnServerInfo;

import butterknife.BindView;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FastVpnController;
import org.greenrobot.eventbus.EventBus;
import unnamed.MenuDividerDecoration;
import unnamed.ServerAdapter;
import unnamed.ServerListCallback;
import unnamed.ServerListFetcher;
import unnamed.VpnManager;

public class ServerList2Activity extends BaseActivity {
    private final String TAG = "ServerList2Activity";
    @BindView(R.id.countries_list_view)
    RecyclerView countriesListView;
    @BindView(R.id.no_data)
    View mNodataView;
    @BindView(R.id.refresh_data)
    SwipeRefreshLayout refreshData;
    private ServerAdapter adapter;
    private List<VpnServerInfo> serverList;
    private boolean autoConnect;
    private ServerListFetcher serverLoader;
    private ServerAdapter.ItemClickListener locationCallback;
    private String pendingServer = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used straight after super.onCreate, so BaseActivity must have
        // inflated getLayoutId() and bound them by then. The spinner stays on until showServers or
        // showError turns it off.
        refreshData.setRefreshing(true);
        mNodataView.setVisibility(View.GONE);
        serverList = new ArrayList<>();
        // A missing extra counts as true, so a caller must pass false explicitly to keep the
        // chosen server from connecting automatically. The value goes into every
        // SelectLocationEvent this screen posts.
        autoConnect = getIntent().getBooleanExtra("auto_connect", true);
        locationCallback = (server, serverName) -> {
            selectServer(server, serverName);
        };
        adapter = new ServerAdapter(this, locationCallback);
        // Both callback paths go through this activity's public methods, so a manual refresh
        // reuses the same fetcher and the same handlers.
        serverLoader = new ServerListFetcher(new ServerListCallback() {
            @Override
            public void onServersLoaded(List<VpnServerInfo> serverList) {
                showServers(serverList);
            }

            @Override
            public void onError(Throwable t) {
                showError(t);
            }
        });
        serverLoader.load(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        countriesListView.setLayoutManager(layoutManager);
        countriesListView.addItemDecoration(new MenuDividerDecoration(this, 0));
        // The optimal-location label is highlighted only when neither VpnManager nor
        // FastVpnController holds a current server. Otherwise the server name saved in
        // AppPreference is marked.
        if (VpnManager.getInstance().getCurrentServer() == null && FastVpnController.getInstance(this).getCurrentServer() == null) {
            adapter.setSelectedServer(getString(R.string.optimal_location));
        } else {
            adapter.setSelectedServer(AppPreference.get(this).getCurrentServer());
        }
        countriesListView.setAdapter(adapter);
        refreshData.setOnRefreshListener(() -> {
            reloadServers();
        });
    }

    /**
     * A null server is ignored and the screen stays open. Otherwise the country code, the display
     * name and autoConnect travel together in one event, and finish() returns to the caller.
     */
    private void selectServer(VpnServerInfo server, String serverName) {
        if (server == null) return;
        String countryId = server.getCountryCode();
        EventBus.getDefault().post(new SelectLocationEvent(server, countryId, serverName, autoConnect));
        finish();
    }

    /**
     * Clears both the backing list and the adapter before fetching, so an error during the reload
     * finds serverList empty and shows the no-data view.
     */
    private void reloadServers() {
        serverList.clear();
        adapter.clearServers();
        adapter.notifyDataSetChanged();
        serverLoader.load(this);
    }

    /**
     * serverList is cleared first, so the isEmpty test below always passes and the BEST entry
     * always comes first.
     */
    public void showServers(List<VpnServerInfo> serverList) {
        refreshData.setRefreshing(true);
        this.serverList.clear();
        adapter.clearServers();
        adapter.notifyDataSetChanged();
        // Leading entry that stands for automatic best-server selection
        if (this.serverList.isEmpty()) {
            VpnServerInfo optimalServer = VpnServerInfo.newBuilder()
                    .setCountryCode("BEST")
                    .setServerName(getString(R.string.optimal_location))
                    .build();
            this.serverList.add(optimalServer);
        }
        // The fetched list is copied before sorting, so the caller's list keeps its order. The
        // BEST entry is added before this step and so is never sorted. String.compareTo is
        // case-sensitive, so "Zurich" sorts before "amsterdam".
        List<VpnServerInfo> sorted = new LinkedList<>(serverList);
        Collections.sort(sorted, new Comparator<VpnServerInfo>() {
            @Override
            public int compare(VpnServerInfo o1, VpnServerInfo o2) {
                return o1.getServerName().compareTo(o2.getServerName());
            }
        });
        this.serverList.addAll(sorted);
        updateEmptyState();
    }

    /**
     * The no-data view replaces the list only when nothing is listed yet; earlier results stay
     * visible after a later error.
     */
    public void showError(Throwable t) {
        t.printStackTrace();
        if (serverList == null || serverList.isEmpty()) {
            mNodataView.setVisibility(View.VISIBLE);
            refreshData.setRefreshing(false);
        }
    }

    /**
     * After showServers the list always holds at least the BEST entry, so this branch hides the
     * no-data view, refills the adapter from serverList and stops the refresh spinner.
     */
    public void updateEmptyState() {
        if (serverList.isEmpty() == false) {
            mNodataView.setVisibility(View.GONE);
            adapter.clearServers();
            adapter.addServers(serverList);
            refreshData.setRefreshing(false);
        } else {
            mNodataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_server2;
    }

}
