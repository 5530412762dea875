/*
 * RecyclerView adapter that shows ServerInfo rows with a name, a flag and a state icon, and routes
 * row clicks to an ItemClickListener. A row counts as selected when its name matches
 * selectedServer, ignoring case. When the remote config boolean reward_coins_live is on, premium
 * rows show a price of 100 coins. Clicking such a row needs at least 100 reward points; otherwise
 * a WatchVideoDialog opens, and its callback then reports the click. Rows change only through
 * addServers and clearServers.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppPreference;

import valvinex.net.flagview.FlagImageView;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.util.ArrayList;
import java.util.List;

public class ServersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ServerInfo> servers;
    private ItemClickListener itemClickListener;
    private AppPreference preferences;
    private final String logTag = "ServersAdapter3";
    /**
     * Compared with server names, not with country codes, during bind and selection checks.
     */
    private String selectedServer = "BEST";

    public ServersAdapter(Context context, ItemClickListener itemClickListener) {
        this.context = context;
        this.servers = new ArrayList<>();
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedServer(String selected) {
        selectedServer = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.country_item3, viewGroup, false);
        preferences =AppPreference.get(context);
        return new ServerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Any exception during binding is caught and printed instead of propagating to the
        // RecyclerView.
        try {
            ServerViewHolder holder = (ServerViewHolder) viewHolder;
            ServerInfo server = servers.get(position);
            String name = "";

            boolean isCoinsLive = server.isPremium();

            String countryCode = server.getCountryCode();

            if (!isCoinsLive) {

                if(countryCode.equalsIgnoreCase("BEST")){
                    name = server.getName();
                }else{
                    name = server.getName();
                }
            } else {
              name = server.getName();
            }

            holder.countryName.setSelected(true);
            holder.countryName.setText(name);
            holder.flagView.setCountryCode(countryCode);

            Log.i(logTag, "onBindViewHolder: "+selectedServer+" ==== "+name);

            // The check icon appears only when the name matches and getListServers returns 0;
            // onServerClicked sets that value to 0 on every click.
            if (selectedServer.equalsIgnoreCase(name)&&AppPreference.get(context).getListServers()==0) {

                holder.stateIcon.setImageResource(R.drawable.ic_serverlist_check);
            } else {
                holder.stateIcon.setImageResource(R.drawable.ic_serverlist_signal1);
            }

            // Each visibility is set explicitly on every bind, because recycled holders keep
            // whatever state the previous row left on them.
            if(RemoteConfig.getInstance().getBoolean("reward_coins_live")){

                if(isCoinsLive){

                    // A premium row that is already selected shows the check in watchVideoIcon
                    // instead of the coin price.
                    if(selectedServer.equalsIgnoreCase(name)){
                        holder.stateIcon.setVisibility(View.GONE);
                        holder.coinsText.setVisibility(View.GONE);
                        holder.watchVideoIcon.setImageResource(R.drawable.ic_serverlist_check);
                        holder.watchVideoIcon.setVisibility(View.VISIBLE);
                    }else{
                        holder.coinsText.setText("100");
                        holder.watchVideoIcon.setImageResource(R.drawable.ic_coins);
                        holder.watchVideoIcon.setVisibility(View.VISIBLE);
                        holder.coinsText.setVisibility(View.VISIBLE);
                        holder.stateIcon.setVisibility(View.GONE);
                    }


                }else{
                    holder.watchVideoIcon.setVisibility(View.GONE);
                    holder.coinsText.setVisibility(View.GONE);
                    holder.stateIcon.setVisibility(View.VISIBLE);

                }
            }else{
                holder.watchVideoIcon.setVisibility(View.GONE);
                holder.coinsText.setVisibility(View.GONE);
                holder.stateIcon.setVisibility(View.VISIBLE);

            }

            // The listener captures this row's server and premium flag, so a click acts on the
            // data bound at this position.
            holder.itemContainer.setOnClickListener(view -> onServerClicked(countryCode,server,isCoinsLive,view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onServerClicked(String countryCode, ServerInfo server, boolean isCoinsLive,View view) {
        // Every click sets the fast-server flag and sets list servers to 0 before branching, even
        // when a video dialog is shown next.
        AppPreference.get(context).setFastServer(true);
        AppPreference.get(context).setListServers(0);

        // BEST rows go straight to the listener regardless of the coin rule.
        if(countryCode.equalsIgnoreCase("BEST")){
            itemClickListener.onItemClick(server, selectedServer);
        }else{
           if(RemoteConfig.getInstance().getBoolean("reward_coins_live")) {

                if(isCoinsLive){

                    // For example, 150 points opens the server directly, while 40 points shows the
                    // dialog, and the listener fires only if the dialog's callback runs. No points
                    // are deducted in this method.
                    if(AppPreference.get(context).getRewardPoint()>=100){

                        itemClickListener.onItemClick(server, selectedServer);

                    }else{
                        // watch video

                        new WatchVideoDialog(context, ()-> notifyItemClicked(server)).show();
                    }

                }else{
                    itemClickListener.onItemClick(server, selectedServer);
                }
            }else{
                itemClickListener.onItemClick(server, selectedServer);
            }
        }
    }

    private void notifyItemClicked(ServerInfo server) {
        itemClickListener.onItemClick(server, selectedServer);
    }


    @Override
    public int getItemCount() {
        return servers.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Appends to the existing list rather than replacing it, then refreshes every row.
     */
    public void addServers(List<ServerInfo> servers) {
        if (this.servers == null) return;
        this.servers.addAll(servers);
        notifyDataSetChanged();
    }

    public void clearServers() {
        if (this.servers == null) return;
        this.servers.clear();
        notifyDataSetChanged();
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {

        TextView countryName;
        FlagImageView flagView;
        ImageView stateIcon;
        ViewGroup itemContainer;
        AppCompatImageView watchVideoIcon;
        TextView coinsText;

        /**
         * Views are looked up once per holder, so later bind calls reuse them.
         */
        ServerViewHolder(View view) {
            super(view);
            countryName = view.findViewById(R.id.country_item_name);
            flagView = view.findViewById(R.id.iv_flag);
            stateIcon = view.findViewById(R.id.iv_state);
            itemContainer = view.findViewById(R.id.view_item);
            watchVideoIcon = view.findViewById(R.id.iv_watch_video);
            coinsText = view.findViewById(R.id.tv_coins);
        }
    }

    /**
     * Receives the clicked server together with the adapter's current selectedServer string.
     */
    public interface ItemClickListener {
        void onItemClick(ServerInfo server, String selectedServer);
    }
}
