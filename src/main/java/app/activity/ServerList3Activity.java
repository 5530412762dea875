/*
 * Shows a pull-to-refresh list of ServerInfo entries from FastServerLoader and reports the user's
 * pick through EventBus. The loader's callback feeds showServers or showError. showServers
 * rebuilds serverList as a fixed "BEST" entry followed by the loaded servers in the order
 * received, and updateEmptyState copies that list into ServersAdapter. Tapping a row posts a
 * SelectLocationEvent carrying autoConnect and closes the screen, while a swipe clears everything
 * and loads again.
 */
package app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.SelectLocationEvent;
import app.utils.AppPreference;

import butterknife.BindView;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import unnamed.FastServerCallback;
import unnamed.FastServerLoader;
import unnamed.FastVpnController;
import unnamed.MenuDividerDecoration;
import unnamed.ServerInfo;
import unnamed.ServersAdapter;
import unnamed.VpnManager;

public class ServerList3Activity extends BaseActivity {
    @BindView(R.id.countries_list_view)
    RecyclerView countriesListView;
    @BindView(R.id.no_data)
    View mNodataView;
    @BindView(R.id.refresh_data)
    SwipeRefreshLayout refreshData;

    private ServersAdapter adapter;
    private ServersAdapter.ItemClickListener locationCallback;
    private List<ServerInfo> serverList;
    private String selectedServer = "";
    private boolean autoConnect;
    private FastServerLoader serverLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound. The
        // spinner runs until showServers or showError stops it.
        refreshData.setRefreshing(true);
        mNodataView.setVisibility(View.GONE);
        serverList = new ArrayList<>();
        // A missing extra means true, so automatic connection is the default unless the caller
        // passes false.
        autoConnect = getIntent().getBooleanExtra("auto_connect", true);
        locationCallback = (server, serverName) -> {
            selectServer(server, serverName);
        };
        adapter = new ServersAdapter(this, locationCallback);
        // The loader takes the context at construction, and the callback is attached before load
        // is called.
        serverLoader = new FastServerLoader(this);
        serverLoader.setCallback(new FastServerCallback() {
            @Override
            public void onServersLoaded(List<ServerInfo> serverList) {
                showServers(serverList);
            }

            @Override
            public void onError(Exception exception) {
                showError(exception);
            }
        });
        serverLoader.load(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        countriesListView.setLayoutManager(layoutManager);
        countriesListView.addItemDecoration(new MenuDividerDecoration(this, 0));
        // The optimal-location label is highlighted only when neither controller reports a current
        // server. Otherwise the name stored in AppPreference is marked.
        if (FastVpnController.getInstance(this).getCurrentServer() == null && VpnManager.getInstance().getCurrentServer() == null) {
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
     * A null server is ignored and the screen stays open. Otherwise the event carries the country
     * code, name and autoConnect, and the activity finishes.
     */
    private void selectServer(ServerInfo server, String serverName) {
        if (server == null) return;
        String countryId = server.getCountryCode();
        EventBus.getDefault().post(new SelectLocationEvent(server, countryId, serverName, autoConnect));
        finish();
    }

    /**
     * Emptying serverList first means a failed reload falls into showError's empty branch and
     * shows the no-data view.
     */
    private void reloadServers() {
        serverList.clear();
        adapter.clearServers();
        adapter.notifyDataSetChanged();
        serverLoader.load(this);
    }

    /**
     * No sorting here: after the BEST entry, the servers keep the loader's order. serverList is
     * cleared first, so the isEmpty test below always holds.
     */
    public void showServers(List<ServerInfo> serverList) {
        refreshData.setRefreshing(true);
        this.serverList.clear();
        adapter.clearServers();
        adapter.notifyDataSetChanged();

        // Leading entry that stands for automatic best-server selection
        if (this.serverList.isEmpty()) {
            ServerInfo optimalServer = new ServerInfo();
            optimalServer.setCountryCode("BEST");
            optimalServer.setName(getString(R.string.optimal_location));
            this.serverList.add(optimalServer);
        }
        this.serverList.addAll(serverList);
        updateEmptyState();
    }

    /**
     * The no-data view appears and the spinner stops only when nothing is listed; otherwise the
     * existing rows stay on screen.
     */
    public void showError(Throwable exception) {
        exception.printStackTrace();
        if (serverList == null || serverList.isEmpty()) {
            mNodataView.setVisibility(View.VISIBLE);
            refreshData.setRefreshing(false);
        }
    }

    /**
     * The list is never empty after showServers, so normally the adapter is refilled from
     * serverList and the spinner stops.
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
        return R.layout.activity_list_server3;
    }
}
