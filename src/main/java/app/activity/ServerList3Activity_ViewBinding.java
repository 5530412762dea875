/*
 * Binds ServerList3Activity's list, no-data and refresh views by id, and nulls them on unbind.
 * Utils.findRequiredView throws when an id is missing, and names the field in the message.
 */
package app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class ServerList3Activity_ViewBinding implements Unbinder {
    private ServerList3Activity target;

    public ServerList3Activity_ViewBinding(ServerList3Activity target, View source) {
        this.target = target;

        target.countriesListView = Utils.findRequiredViewAsType(source, R.id.countries_list_view, "field 'countriesListView'", RecyclerView.class);
        target.mNodataView = Utils.findRequiredView(source, R.id.no_data, "field 'mNodataView'");
        target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServerList3Activity target = this.target;
        // target is cleared right after this check, so calling unbind a second time throws rather
        // than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countriesListView = null;
        target.mNodataView = null;
        target.refreshData = null;
    }
}
