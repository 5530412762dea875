/*
 * Feeds a RecyclerView from its own list of Permission items. The constructor fills the list,
 * setPermissions replaces it and clear empties it, and every change redraws all rows. Each row is
 * inflated from rtp_item_permission and bound to its item's title and description.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norretor.runtimepermission.model.Permission;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the permissions the landing page still asks for, each with its title and description.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
  /**
   * The adapter's own list; callers' lists are copied into it, so changing a passed list later
   * does not change the rows.
   */
  private final List<Permission> permissions = new ArrayList<>();

  public PermissionAdapter(Context context, List<Permission> permissions) {
    // A null list leaves the adapter empty.
    if (permissions != null) {
      this.permissions.addAll(permissions);
    }
  }

  public void clear() {
    permissions.clear();
    // notifyDataSetChanged rebinds every row, since nothing records which items changed.
    notifyDataSetChanged();
  }

  public void setPermissions(List<Permission> permissions) {
    this.permissions.clear();
    this.permissions.addAll(permissions);
    notifyDataSetChanged();
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rtp_item_permission, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    holder.title.setText(permissions.get(position).title);
    holder.description.setText(permissions.get(position).description);
  }

  @Override
  public int getItemCount() {
    return permissions.size();
  }

  /**
   * Looks up the two text views once per inflated row, so binding does not search the view tree
   * again.
   */
  static class Holder extends RecyclerView.ViewHolder {
    final TextView title;
    final TextView description;

    Holder(View view) {
      super(view);
      title = view.findViewById(R.id.rtp_tv_title);
      description = view.findViewById(R.id.rtp_tv_desc);
    }
  }
}
