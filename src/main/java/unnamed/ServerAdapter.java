/*
 * Binds a list of VpnServerInfo to rows inflated from country_item3, each showing a name, a flag
 * and a state icon. The icon is a check for the selected name and a signal icon otherwise. A row
 * click records the pick in AppPreference and then hands the server to the ItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.utils.AppPreference;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.util.ArrayList;
import java.util.List;
import valvinex.net.flagview.FlagImageView;
import valvinex.vpn.core.model.VpnServerInfo;

/**
 * Lists the main list's servers for picking; the selected one, matched by name ignoring case,
 * gets a check icon. A pick switches the app to the main list's mode.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {
  private final Context context;
  private final List<VpnServerInfo> servers = new ArrayList<>();
  private final ItemClickListener itemClickListener;
  private String selectedServer = "";

  public ServerAdapter(Context context, ItemClickListener itemClickListener) {
    this.context = context;
    this.itemClickListener = itemClickListener;
  }

  /**
   * Does not redraw; the check moves only when rows are next bound, e.g. after addServers or a
   * notify call.
   */
  public void setSelectedServer(String selected) {
    selectedServer = selected;
  }

  public void addServers(List<VpnServerInfo> servers) {
    // Appends to the current rows; call clearServers first to replace them.
    this.servers.addAll(servers);
    notifyDataSetChanged();
  }

  public void clearServers() {
    servers.clear();
    notifyDataSetChanged();
  }

  @Override
  public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ServerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item3, parent, false));
  }

  @Override
  public void onBindViewHolder(ServerViewHolder holder, int position) {
    VpnServerInfo server = servers.get(position);
    holder.countryName.setText(server.getServerName());
    try {
      // setCountryCode throws IllegalArgumentException for a code it cannot show. The row then
      // gets the code "BEST" instead of failing to bind.
      holder.flagView.setCountryCode(server.getCountryCode());
    } catch (IllegalArgumentException e) {
      holder.flagView.setCountryCode("BEST");
    }
    // The match ignores case, so "Germany" and "GERMANY" both mark the row.
    holder.stateIcon.setImageResource(server.getServerName().equalsIgnoreCase(selectedServer)
        ? R.drawable.ic_serverlist_check : R.drawable.ic_serverlist_signal1);
    // The click listener is set anew on each bind, so a recycled row always reports the server now
    // at its position.
    holder.itemView.setOnClickListener(view -> {
      // The fast-server flag is cleared before the listener runs, so the listener already sees the
      // changed mode.
      AppPreference.get(context).setFastServer(false);
      itemClickListener.onItemClick(server, server.getServerName());
    });
  }

  @Override
  public int getItemCount() {
    return servers.size();
  }

  static class ServerViewHolder extends RecyclerView.ViewHolder {
    final TextView countryName;
    final FlagImageView flagView;
    final ImageView stateIcon;

    ServerViewHolder(View view) {
      super(view);
      countryName = view.findViewById(R.id.country_item_name);
      flagView = view.findViewById(R.id.iv_flag);
      stateIcon = view.findViewById(R.id.iv_state);
    }
  }

  public interface ItemClickListener {
    void onItemClick(VpnServerInfo server, String serverName);
  }
}
