/*
 * Connects a DisconnectedReportActivity to its inflated layout. The constructor looks up each view
 * under source and stores it in the activity's fields, then attaches debounced click listeners
 * that call the activity's handler methods. unbind reverses this: it clears the activity's fields
 * and detaches every listener. The constructor must run after the layout is set, and unbind may
 * run only once per binding.
 */
package app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admatrix.nativead.MatrixNativeAdView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

import valvinex.net.flagview.FlagImageView;

/**
 * Binds DisconnectedReportActivity's views and wires its six click handlers. Every view is
 * required, so a missing id throws here.
 */
public class DisconnectedReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as spent, so a second unbind throws.
     */
    private DisconnectedReportActivity target;

    /**
     * Kept only so unbind can detach their listeners; none of these views is stored on the
     * activity.
     */
    private View shareFbView, shareTwitterView, shareInstaView, shareWechatView, shareMoreView, backView;

    /**
     * source is the root the lookups search under. The quoted text in each lookup only names the
     * field or method in the exception raised when that view is missing.
     */
    public DisconnectedReportActivity_ViewBinding(DisconnectedReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts, so a view of another type under this id throws too.
        // Fields assigned before the failing lookup stay set on the activity.
        target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
        target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", FlagImageView.class);
        target.tvConnectedTo = Utils.findRequiredViewAsType(source, R.id.tv_connected_to, "field 'tvConnectedTo'", TextView.class);
        target.tvHourNumber = Utils.findRequiredViewAsType(source, R.id.tv_hour_number, "field 'tvHourNumber'", TextView.class);
        target.tvMinuteNumber = Utils.findRequiredViewAsType(source, R.id.tv_minute_number, "field 'tvMinuteNumber'", TextView.class);
        target.tvSecondNumber = Utils.findRequiredViewAsType(source, R.id.tv_second_number, "field 'tvSecondNumber'", TextView.class);
        target.tvUploadSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_upload_speed_unit, "field 'tvUploadSpeedUnit'", TextView.class);
        target.tvUploadSpeedValue = Utils.findRequiredViewAsType(source, R.id.tv_upload_speed_value, "field 'tvUploadSpeedValue'", TextView.class);
        target.tvDownloadSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_download_speed_unit, "field 'tvDownloadSpeedUnit'", TextView.class);
        target.tvDownloadSpeedValue = Utils.findRequiredViewAsType(source, R.id.tv_download_speed_value, "field 'tvDownloadSpeedValue'", TextView.class);
        target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", MatrixNativeAdView.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", CardView.class);
        // The listeners call target, the constructor parameter, and not the field. They would keep
        // reaching the activity after unbind clears the field, which is why unbind must also
        // detach them.
        shareFbView = Utils.findRequiredView(source, R.id.iv_share_fb, "method 'onIvShareFbClicked'");
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
        // with the current one, so a fast double tap runs onIvShareFbClicked once.
        shareFbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShareFbClicked();
            }
        });
        shareTwitterView = Utils.findRequiredView(source, R.id.iv_share_twitter, "method 'onIvShareTwitterClicked'");
        shareTwitterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShareTwitterClicked();
            }
        });
        shareInstaView = Utils.findRequiredView(source, R.id.iv_share_insta, "method 'onIvShareInstaClicked'");
        shareInstaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShareInstaClicked();
            }
        });
        shareWechatView = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onIvShareWechatClicked'");
        shareWechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShareWechatClicked();
            }
        });
        shareMoreView = Utils.findRequiredView(source, R.id.iv_share_more, "method 'onIvShareMoreClicked'");
        shareMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShareMoreClicked();
            }
        });
        // Bound last, so if any share view above is missing, the exception comes first and the
        // back view gets no listener.
        backView = Utils.findRequiredView(source, R.id.iv_action_back, "method 'onClickedBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field to a local and nulling the field before anything else makes unbind
        // one-shot; a second call finds null and throws.
        DisconnectedReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the view tree; code reading these fields after unbind
        // gets null.
        target.tvActionbarTitle = null;
        target.ivCountryFlag = null;
        target.tvConnectedTo = null;
        target.tvHourNumber = null;
        target.tvMinuteNumber = null;
        target.tvSecondNumber = null;
        target.tvUploadSpeedUnit = null;
        target.tvUploadSpeedValue = null;
        target.tvDownloadSpeedUnit = null;
        target.tvDownloadSpeedValue = null;
        target.layoutAdContainer = null;
        target.layoutAds = null;

        // Each listener is removed before its view is let go, because the listener still holds the
        // activity and the view may outlive this binding.
        shareFbView.setOnClickListener(null);
        shareFbView = null;
        shareTwitterView.setOnClickListener(null);
        shareTwitterView = null;
        shareInstaView.setOnClickListener(null);
        shareInstaView = null;
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
        shareMoreView.setOnClickListener(null);
        shareMoreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
