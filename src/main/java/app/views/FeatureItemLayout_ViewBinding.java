/*
 * Looks up FeatureItemLayout's five bound views by ID in the source view and assigns them to its
 * fields, then on unbind nulls those fields so the views are no longer referenced through the
 * layout.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class FeatureItemLayout_ViewBinding implements Unbinder {
  private FeatureItemLayout target;

  public FeatureItemLayout_ViewBinding(FeatureItemLayout target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the given class, naming the
    // field in the message.
    target.ivFeatureHeader = Utils.findRequiredViewAsType(source, R.id.iv_feature_header, "field 'ivFeatureHeader'", ImageView.class);
    target.tvTitleFeatureLayout = Utils.findRequiredViewAsType(source, R.id.tv_title_feature_layout, "field 'tvTitleFeatureLayout'", TextView.class);
    target.tvDescFeatureLayout = Utils.findRequiredViewAsType(source, R.id.tv_desc_feature_layout, "field 'tvDescFeatureLayout'", TextView.class);
    target.tvButtonFeatureLayout = Utils.findRequiredViewAsType(source, R.id.tv_button_feature_layout, "field 'tvButtonFeatureLayout'", TextView.class);
    target.allViewFeatureItem = Utils.findRequiredViewAsType(source, R.id.all_view_feature_item, "field 'allViewFeatureItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeatureItemLayout target = this.target;
    // Only one unbind is allowed; target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeatureHeader = null;
    target.tvTitleFeatureLayout = null;
    target.tvDescFeatureLayout = null;
    target.tvButtonFeatureLayout = null;
    target.allViewFeatureItem = null;
  }
}
