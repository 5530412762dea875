/*
 * Binds ConnectionStatusView's flag, country text and root fields from the source view by ID,
 * failing at once if a view is missing or of the wrong type; unbind clears them again.
 */
package app.views;

import android.view.View;
import android.widget.TextView;

import valvinex.net.flagview.FlagImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class ConnectionStatusView_ViewBinding implements Unbinder {
  private ConnectionStatusView target;

  public ConnectionStatusView_ViewBinding(ConnectionStatusView target, View source) {
    this.target = target;

    target.countryButton = Utils.findRequiredViewAsType(source, R.id.connection_status_country, "field 'countryButton'", TextView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", FlagImageView.class);
  }

  @Override
  public void unbind() {
    ConnectionStatusView target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryButton = null;
    target.viewRoot = null;
    target.ivStatus = null;
  }
}
