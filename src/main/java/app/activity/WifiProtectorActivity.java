/*
 * Shows whether the current Wi-Fi connection is protected, using connection info read from
 * WifiManager. The screen counts as unprotected when the SSID is empty or null, or when neither
 * VPN connection reports connected, and that one flag then chooses the title, colour, detail text,
 * icons, and which of the action button and the check-IP item is visible. The action button shows
 * a no-network dialog when offline; otherwise it opens location selection with auto-connect when
 * unprotected and closes this screen. The check-IP item opens the IP check when online and shows a
 * toast when offline.
 */
package app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.utils.AppUtils;
import app.views.FeatureItemLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import unnamed.BaseActivity;
import unnamed.NoNetworkDialog;
import unnamed.VpnManager;
import unnamed.FastVpnController;

public class WifiProtectorActivity extends BaseActivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    @BindView(R.id.btn_wifi_state_action)
    TextView btnWifiStateAction;
    @BindView(R.id.tv_name_value)
    TextView tvNameValue;
    @BindView(R.id.tv_ip_value)
    TextView tvIpValue;
    @BindView(R.id.tv_link_speed_value)
    TextView tvLinkSpeedValue;
    @BindView(R.id.tv_wifi_state_detail)
    TextView tvWifiStateDetail;
    @BindView(R.id.tv_wifi_state_title)
    TextView tvWifiStateTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.view_check_ip)
    FeatureItemLayout viewCheckIp;

    /**
     * This flag is computed once in onCreate and read again by connectOrFinish. It starts false
     * and is only ever set to true.
     */
    private boolean unprotected = false;
    private NoNetworkDialog presenter;


    @Override
    public int getLayoutId() {
        return R.layout.wifi_protector_result_activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvToolbarTitle.setText(getString(R.string.wifi_protectpr_title));
        presenter = new NoNetworkDialog(this);
        // The Wi-Fi service is taken from the application context rather than from this activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        String name = getSsid(wifiInfo);
        // TextUtils.isEmpty also covers null, which getSsid returns if getSSID gave null, since
        // the exception is caught after the assignment. Either case marks the screen unprotected,
        // whatever the VPN state.
        if (TextUtils.isEmpty(name)) {
            unprotected = true;
            name = "N/A";
        }

        // The connection counts as protected only if at least one of the two VPN controllers
        // reports connected. For example, SSID "Home" with VpnManager disconnected but
        // FastVpnController connected leaves the flag false.
        if (!VpnManager.isConnected()) {
            if (!FastVpnController.getInstance(this).isConnected()) {
                unprotected = true;
            }
        }

        tvWifiStateTitle.setText(getString(unprotected ? R.string.title_wifi_state_unprotected : R.string.title_wifi_state_protected));
        tvWifiStateTitle.setTextColor(unprotected ? getResources().getColor(R.color.color_gray) : getResources().getColor(R.color.color_blue_gradient_start));
        tvWifiStateDetail.setText(getString(unprotected ? R.string.wifi_state_detail_unprotector_activity : R.string.wifi_state_detail_protector_activity));
        ivWifi.setImageResource(unprotected ? R.drawable.ic_wifisecure_off : R.drawable.ic_wifisecure_on);
        ivStatus.setImageResource(unprotected ? R.drawable.ic_status_dot_off : R.drawable.ic_status_dot_on);
        btnWifiStateAction.setText(unprotected ? R.string.button_secure_wifi_protector : R.string.button_discover_more_protector);
        // The two controls are mutually exclusive: the action button is shown only when
        // unprotected, and the check-IP item is shown only when protected.
        btnWifiStateAction.setVisibility(unprotected ? View.VISIBLE : View.GONE);
        viewCheckIp.setVisibility(unprotected ? View.GONE : View.VISIBLE);

        setupCheckIpItem(this.viewCheckIp,
                R.drawable.ic_menu_checkip,
                getString(R.string.text_menu_check_ip),
                getString(R.string.desc_check_ip),
                getString(R.string.notification_action_2));

        tvNameValue.setText(name);
        // The IPv4 address is reported as an int and formatted as a dotted string. A value of 0,
        // which is reported when there is no address, shows as 0.0.0.0.
        tvIpValue.setText(Formatter.formatIpAddress(wifiInfo.getIpAddress()));
        // The link speed is reported in Mbps. When it is unknown, the value is -1, so the text
        // reads "-1Mbps".
        tvLinkSpeedValue.setText(wifiInfo.getLinkSpeed() + "Mbps");
    }

    @OnClick(R.id.btn_wifi_state_action)
    public void onViewClicked() {
        connectOrFinish();
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    /**
     * Returns the SSID without surrounding quotes, or "" if reading it throws before any
     * assignment.
     */
    private String getSsid(WifiInfo wifiInfo) {

        String name = "";

        try {

            name = wifiInfo.getSSID();
            // The SSID is reported wrapped in quotes when it is a valid UTF-8 name
            if (name.startsWith("\"") && name.endsWith("\"")) {
                // For example, a reported "\"Cafe\"" becomes Cafe. An unquoted value is returned
                // as it is.
                name = name.substring(name.indexOf("\"") + 1, name.lastIndexOf("\""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }

    private void connectOrFinish() {

        // When offline and not already finishing, this shows the no-network dialog, ignores repeat
        // taps while it is open, and returns without closing the screen.
        if (!AppUtils.isConnected(this) && !isFinishing()) {
            if (presenter.isDialogShowing()) {
                return;
            }

            presenter.showDialog();
            return;
        }

        // Only the unprotected case opens location selection with auto_connect set. In both cases
        // this screen then finishes.
        if (unprotected) {
            startActivity(new Intent(this, SelectLocationActivity.class).putExtra("auto_connect", true));
        }

        finish();
    }

    private void setupCheckIpItem(
            FeatureItemLayout featureItemLayout,
            int iconId,
            String title,
            String desc,
            String textButton) {
        featureItemLayout.setImageRes(iconId);
        featureItemLayout.setTitle(title);
        featureItemLayout.setDescription(desc);
        // This click handler is set here rather than by the binding class, because the check-IP
        // item's button lives inside the custom layout.
        featureItemLayout.setButton(textButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, a toast is shown and the screen stays open. When online, the IP
                // check opens and this screen closes.
                if (!AppUtils.isConnected(WifiProtectorActivity.this)) {
                    Toast.makeText(WifiProtectorActivity.this, WifiProtectorActivity.this.getResources().getString(R.string.dis_wifi_header_title), Toast.LENGTH_SHORT).show();
                } else {
                    AppUtils.openCheckIp(WifiProtectorActivity.this);
                    WifiProtectorActivity.this.finish();
                }
            }
        });
    }


}
