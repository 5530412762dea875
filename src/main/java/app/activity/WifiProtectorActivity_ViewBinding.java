/*
 * ButterKnife binding for WifiProtectorActivity. The constructor resolves each required view in
 * the source tree into the activity's fields. It also attaches debounced listeners so the action
 * button calls onViewClicked and the back icon calls onBackClicked. unbind nulls every field and
 * removes both listeners, and a second call throws. The check-IP item's inner button is not wired
 * here, because the activity sets that listener itself.
 */
package app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.views.FeatureItemLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class WifiProtectorActivity_ViewBinding implements Unbinder {
    private WifiProtectorActivity target;

    /**
     * The two clickable views are kept separately so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View viewBtnWifiStateAction;

    private View viewIvBack;

    public WifiProtectorActivity_ViewBinding(final WifiProtectorActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
        // The action button is both a bound field and a click target, so it is found once as a
        // View, cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_wifi_state_action, "field 'btnWifiStateAction' and method 'onViewClicked'");
        target.btnWifiStateAction = Utils.castView(view, R.id.btn_wifi_state_action, "field 'btnWifiStateAction'", TextView.class);
        viewBtnWifiStateAction = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvNameValue'", TextView.class);
        target.tvIpValue = Utils.findRequiredViewAsType(source, R.id.tv_ip_value, "field 'tvIpValue'", TextView.class);
        target.tvLinkSpeedValue = Utils.findRequiredViewAsType(source, R.id.tv_link_speed_value, "field 'tvLinkSpeedValue'", TextView.class);
        target.tvWifiStateDetail = Utils.findRequiredViewAsType(source, R.id.tv_wifi_state_detail, "field 'tvWifiStateDetail'", TextView.class);
        target.tvWifiStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_wifi_state_title, "field 'tvWifiStateTitle'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        // The view with this id must be a FeatureItemLayout, or the typed lookup throws when the
        // binding is created.
        target.viewCheckIp = Utils.findRequiredViewAsType(source, R.id.view_check_ip, "field 'viewCheckIp'", FeatureItemLayout.class);
        // The back icon has only a method binding, so no target field receives it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WifiProtectorActivity target = this.target;
        // The target is cleared first, so any later call to unbind fails at this check instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivWifi = null;
        target.btnWifiStateAction = null;
        target.tvNameValue = null;
        target.tvIpValue = null;
        target.tvLinkSpeedValue = null;
        target.tvWifiStateDetail = null;
        target.tvWifiStateTitle = null;
        target.ivStatus = null;
        target.viewCheckIp = null;

        // Removing the listeners releases the anonymous classes that capture the activity, so the
        // views no longer reach it.
        viewBtnWifiStateAction.setOnClickListener(null);
        viewBtnWifiStateAction = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
