package app.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.utils.AppPreference;

import valvinex.net.flagview.FlagImageView;
import valvinex.vpn.core.model.VpnServerInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import unnamed.ServerInfo;

/**
 * The Class ConnectionStatusView.
 * <p>
 * Container view of the connection status.
 **/
public class ConnectionStatusView extends FrameLayout {

    @BindView(R.id.iv_status)
    FlagImageView ivStatus;

    @BindView(R.id.connection_status_country)
    TextView countryButton;

    @BindView(R.id.view_root)
    View viewRoot;

    /**
     * Instantiates a new connection status view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ConnectionStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Instantiates a new connection status view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ConnectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Instantiates a new connection status view.
     *
     * @param context the context
     */
    public ConnectionStatusView(Context context) {
        super(context);
        initView();
    }

    /**
     * Inits the view.
     */
    private void initView() {
        // With a null root, the layout_* attributes on the layout's root are ignored. Views are
        // bound before the view is added.
        View view = inflate(getContext(), R.layout.connection_status, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /* (non-Javadoc)
     * @see android.view.View#setOnClickListener(android.view.View.OnClickListener)
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener goes on the inner root, not on this FrameLayout.
        viewRoot.setOnClickListener(listener);
    }


    public void setCountry(VpnServerInfo server) {
        String countryCode;
        String countryName;

        // With no server, shows the optimal-location text and the "BEST" flag.
        if(server == null) {
            countryName = getContext().getString(R.string.optimal_location);
            countryCode = "BEST";
        } else {
            countryCode = server.getCountryCode();
            countryName = server.getServerName();
        }
        // Any flag-code failure falls back to the "BEST" flag.
        try {
            ivStatus.setCountryCode(countryCode);
        } catch (Exception e) {
            ivStatus.setCountryCode("BEST");
        }
        countryButton.setText(countryName);
    }

    public void setCountryFast(ServerInfo serverInfo) {
        String countryCode;
        String countryName;

        if(serverInfo == null) {
            countryName = getContext().getString(R.string.optimal_location);
            countryCode = "BEST";
        } else {
            // A premium server's name is shown as-is, even when empty.
            if(!serverInfo.isPremium()) {
                // Fall back to the stored server name when none is set
                if(!TextUtils.isEmpty(serverInfo.getName())) {
                    countryName = serverInfo.getName();
                } else {
                    countryName = AppPreference.get(getContext()).getCurrentServer();
                }
            } else {
                countryName = serverInfo.getName();
            }
            countryCode = serverInfo.getCountryCode();
        }

        try {
            ivStatus.setCountryCode(countryCode);
        } catch (Exception e) {
            ivStatus.setCountryCode("BEST");
        }
        countryButton.setText(countryName);
    }
}
