/*
 * ButterKnife binding for WifiBoosterResultActivity. The constructor looks up each required view
 * in the source tree, assigns it to the activity's field, and attaches debounced click listeners
 * that call onViewClicked and onClickedBack. unbind reverses this by nulling the fields and
 * removing both listeners, and it may run only once per binding.
 */
package app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admatrix.nativead.MatrixNativeAdView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class WifiBoosterResultActivity_ViewBinding implements Unbinder {
    private WifiBoosterResultActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View viewBtnRateNow;

    private View viewIvBack;

    public WifiBoosterResultActivity_ViewBinding(final WifiBoosterResultActivity target, View source) {
        this.target = target;

        View view;
        // The rate button is both a field and a click target, so it is looked up once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_rate_now, "field 'btnRateNow' and method 'onViewClicked'");
        target.btnRateNow = Utils.castView(view, R.id.btn_rate_now, "field 'btnRateNow'", TextView.class);
        viewBtnRateNow = view;
        // The debouncing listener drops a second tap that arrives before the first one is handled,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvWifiBoosted = Utils.findRequiredViewAsType(source, R.id.tv_wifi_boosted, "field 'tvWifiBoosted'", TextView.class);
        target.imgIconWifiBooster = Utils.findRequiredViewAsType(source, R.id.img_icon_wifi_booster, "field 'imgIconWifiBooster'", ImageView.class);
        target.tvContentRate = Utils.findRequiredViewAsType(source, R.id.tv_content_rate, "field 'tvContentRate'", TextView.class);
        target.layoutRate = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'layoutRate'", ConstraintLayout.class);
        target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", MatrixNativeAdView.class);
        target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
        // The back icon has only a method binding, so no field on the target is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        WifiBoosterResultActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call fails here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRateNow = null;
        target.tvWifiBoosted = null;
        target.imgIconWifiBooster = null;
        target.tvContentRate = null;
        target.layoutRate = null;
        target.layoutAdContainer = null;
        target.tvActionbarTitle = null;

        // The listeners hold the target through the anonymous classes, so removing them drops the
        // views' references to the activity.
        viewBtnRateNow.setOnClickListener(null);
        viewBtnRateNow = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
