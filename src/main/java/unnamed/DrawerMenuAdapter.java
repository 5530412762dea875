/*
 * Backs the drawer's RecyclerView with its own copy of the MenuItem2 list, which setItems replaces
 * and then redraws in full. Each bound row gets an icon, a title, a selected state, and a divider
 * shown only where a section starts. Clicking a row passes that item's id to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's menu: one row per item, telling the listener the id of the item tapped.
 */
public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.Holder> {
  private final MenuItemListener listener;
  private final List<MenuItem2> items = new ArrayList<>();

  public interface MenuItemListener {
    void onMenuItemSelected(int menuId);
  }

  public DrawerMenuAdapter(Context context, MenuItemListener listener) {
    this.listener = listener;
  }

  public void setItems(List<MenuItem2> items) {
    this.items.clear();
    // Because the list is copied, later changes to the caller's list show only after setItems is
    // called again.
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_menu, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    MenuItem2 item = items.get(position);
    holder.icon.setImageResource(item.iconRes);
    holder.title.setText(item.title);
    holder.itemView.setSelected(item.selected);
    holder.divider.setVisibility(item.sectionStart ? View.VISIBLE : View.GONE);
    // The listener is set again on every bind, so a recycled row reports the item it now shows.
    holder.itemView.setOnClickListener(v -> listener.onMenuItemSelected(item.id));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class Holder extends RecyclerView.ViewHolder {
    final ImageView icon;
    final TextView title;
    final View divider;

    Holder(View view) {
      super(view);
      icon = view.findViewById(R.id.menu_icon);
      title = view.findViewById(R.id.menu_title);
      // The views are looked up once per inflated row and reused as rows recycle.
      divider = view.findViewById(R.id.menu_divider);
    }
  }
}
