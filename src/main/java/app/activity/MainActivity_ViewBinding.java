/*
 * Connects a MainActivity to its inflated layout. The constructor stores the views the activity
 * uses in its fields and attaches debounced listeners that forward taps to its handlers. unbind
 * clears those fields and detaches the listeners. Each binding serves one bind and one unbind, in
 * that order.
 */
package app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ConnectionStatusView;
import app.views.PointToLineRotate;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admatrix.nativead.MatrixNativeAdView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Binds MainActivity's views and wires its six click handlers, one of them on the literal id
 * R.id.iv_menu (the drawer's menu button). Every view is required, so a missing id throws here.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind finds null and throws.
     */
    private MainActivity target;

    /**
     * Kept only for unbind. Except menuView, each is the same view object already stored in one of
     * the activity's fields.
     */
    private View coinsView, messageCenterView, giftView, statusCountryViewClick, connectView, menuView;

    /**
     * Every field lookup runs before any listener is attached. If a field's id is missing, the
     * constructor throws with some fields set and no listener attached.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's type. The quoted text only names the field in the
        // exception raised when the view is absent or of another type.
        target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", ViewGroup.class);
        target.layoutNav = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'layoutNav'", ViewGroup.class);
        target.ivBtnConnect = Utils.findRequiredViewAsType(source, R.id.iv_btn_connect, "field 'ivBtnConnect'", AppCompatImageView.class);
        target.btnConnect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'btnConnect'", ViewGroup.class);
        target.statusCountryView = Utils.findRequiredViewAsType(source, R.id.status_country_view, "field 'statusCountryView'", ConnectionStatusView.class);
        target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", MatrixNativeAdView.class);
        target.ivStatusConnect = Utils.findRequiredViewAsType(source, R.id.iv_status_connect, "field 'ivStatusConnect'", AppCompatImageView.class);
        target.tvStatusConnected = Utils.findRequiredViewAsType(source, R.id.tv_status_connected, "field 'tvStatusConnected'", TextView.class);
        target.mPointToLineRotate = Utils.findRequiredViewAsType(source, R.id.pl_loading, "field 'mPointToLineRotate'", PointToLineRotate.class);
        target.ivStatusConnect2 = Utils.findRequiredViewAsType(source, R.id.iv_status_connect2, "field 'ivStatusConnect2'", AppCompatImageView.class);
        target.tvStatusConnected2 = Utils.findRequiredViewAsType(source, R.id.tv_status_connected2, "field 'tvStatusConnected2'", TextView.class);
        target.ivCoins = Utils.findRequiredViewAsType(source, R.id.iv_coins, "field 'ivCoins'", ImageView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.iv_message_center, "field 'ivMessageCenter'", AppCompatImageView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
        target.viewDrawerMenu = Utils.findRequiredViewAsType(source, R.id.view_drawer_menu, "field 'viewDrawerMenu'", RecyclerView.class);
        // iv_coins is looked up a second time for its listener. findRequiredView returns the same
        // view as ivCoins, so the field and this listener concern one object.
        coinsView = Utils.findRequiredView(source, R.id.iv_coins, "method 'clickCoins'");
        coinsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCoins();
            }
        });
        messageCenterView = Utils.findRequiredView(source, R.id.iv_message_center, "method 'messageCenter'");
        messageCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.messageCenter();
            }
        });
        giftView = Utils.findRequiredView(source, R.id.iv_gift, "method 'onClickGift'");
        giftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGift();
            }
        });
        // This is the same view as the activity's statusCountryView, so a tap anywhere on it calls
        // onClickedSelectLocation.
        statusCountryViewClick = Utils.findRequiredView(source, R.id.status_country_view, "method 'onClickedSelectLocation'");
        statusCountryViewClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedSelectLocation();
            }
        });
        // The listener sits on btn_connect, the btnConnect container, and not on the ivBtnConnect
        // image.
        connectView = Utils.findRequiredView(source, R.id.btn_connect, "method 'onViewClickedConnect'");
        connectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedConnect();
            }
        });
        // iv_menu has no field on the activity; menuView is the only reference the binding keeps
        // to it.
        menuView = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClickMenuDrawer'");
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMenuDrawer();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes unbind one-shot; a second
        // call throws.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read null, so touching them after unbind throws a
        // NullPointerException.
        target.layoutHome = null;
        target.layoutNav = null;
        target.ivBtnConnect = null;
        target.btnConnect = null;
        target.statusCountryView = null;
        target.layoutAdContainer = null;
        target.ivStatusConnect = null;
        target.tvStatusConnected = null;
        target.mPointToLineRotate = null;
        target.ivStatusConnect2 = null;
        target.tvStatusConnected2 = null;
        target.ivCoins = null;
        target.ivGift = null;
        target.ivMessageCenter = null;
        target.drawer = null;
        target.toolbar = null;
        target.viewDrawerMenu = null;

        // The listeners captured the constructor's target and would keep calling its handlers, so
        // each is removed before its view reference is dropped.
        coinsView.setOnClickListener(null);
        coinsView = null;
        messageCenterView.setOnClickListener(null);
        messageCenterView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        statusCountryViewClick.setOnClickListener(null);
        statusCountryViewClick = null;
        connectView.setOnClickListener(null);
        connectView = null;
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
