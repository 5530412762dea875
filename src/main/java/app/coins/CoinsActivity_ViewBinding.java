/*
 * Binds CoinsActivity's views and click handlers for ButterKnife. The constructor looks up each
 * required view by id, assigns it to the activity field, and attaches a click listener that calls
 * the matching handler method. The clickable views are kept so that unbind can detach their
 * listeners and clear the activity fields.
 */
package app.coins;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class CoinsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CoinsActivity target;

    /**
     * Kept only so unbind can remove the listeners attached in the constructor.
     */
    private View btnRewardView;
    private View btnCheckinView;
    private View btnInviteView;
    private View btnTapGetCoinsView;
    private View ivBackView;

    /**
     * A view missing from the layout, or of the wrong type, makes the required-view lookups fail.
     * The description strings name the field or method for that error.
     */
    public CoinsActivity_ViewBinding(final CoinsActivity target, View source) {
        this.target = target;

        View view;
        target.tvCurrentCoins = Utils.findRequiredViewAsType(source, R.id.tv_current_coins, "field 'tvCurrentCoins'", TextView.class);
        target.tvReceivedCoins = Utils.findRequiredViewAsType(source, R.id.tv_received_coins, "field 'tvReceivedCoins'", TextView.class);
        target.btnLoadingReward = Utils.findRequiredViewAsType(source, R.id.btn_loading_reward, "field 'btnLoadingReward'", TextView.class);
        // The view is looked up once, then cast for the field, so the field and its click listener
        // use the same view.
        view = Utils.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onBtnRewardClicked'");
        target.btnReward = Utils.castView(view, R.id.btn_reward, "field 'btnReward'", TextView.class);
        btnRewardView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRewardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_checkin, "field 'btnCheckin' and method 'onBtnCheckinClicked'");
        target.btnCheckin = Utils.castView(view, R.id.btn_checkin, "field 'btnCheckin'", TextView.class);
        btnCheckinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCheckinClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onBtnInviteClicked'");
        target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
        btnInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnInviteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tap_get_coins, "field 'btnTapGetCoins' and method 'onViewClicked'");
        target.btnTapGetCoins = Utils.castView(view, R.id.btn_tap_get_coins, "field 'btnTapGetCoins'", TextView.class);
        btnTapGetCoinsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.btnCount = Utils.findRequiredViewAsType(source, R.id.btn_count, "field 'btnCount'", TextView.class);
        target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
        // The back arrow has no field, only a click handler, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        CoinsActivity target = this.target;
        // A second call throws instead of clearing references again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentCoins = null;
        target.tvReceivedCoins = null;
        target.btnLoadingReward = null;
        target.btnReward = null;
        target.btnCheckin = null;
        target.btnInvite = null;
        target.btnTapGetCoins = null;
        target.btnCount = null;
        target.tvActionbarTitle = null;

        // Detaching listeners stops them from calling back into the unbound activity.
        btnRewardView.setOnClickListener(null);
        btnRewardView = null;
        btnCheckinView.setOnClickListener(null);
        btnCheckinView = null;
        btnInviteView.setOnClickListener(null);
        btnInviteView = null;
        btnTapGetCoinsView.setOnClickListener(null);
        btnTapGetCoinsView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
