/*
 * Binds ServerList2Activity's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Utils.findRequiredView throws when an id is missing, and names the
 * field in its message.
 */
package app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class ServerList2Activity_ViewBinding implements Unbinder {
    private ServerList2Activity target;

    public ServerList2Activity_ViewBinding(ServerList2Activity target, View source) {
        this.target = target;

        target.countriesListView = Utils.findRequiredViewAsType(source, R.id.countries_list_view, "field 'countriesListView'", RecyclerView.class);
        target.mNodataView = Utils.findRequiredView(source, R.id.no_data, "field 'mNodataView'");
        target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServerList2Activity target = this.target;
        // target is nulled right after this check, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countriesListView = null;
        target.mNodataView = null;
        target.refreshData = null;
    }
}
