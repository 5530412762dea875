/*
 * Shows the result screen after a Wi-Fi boost or a speed test, chosen by the boolean Intent extra
 * "speed_test". onCreate starts the native ad load, then sets the title, the icon and, for a speed
 * test, the measured speed text. onResume shows or hides the rate prompt from the stored rated
 * flag, and the rate button opens the store listing, stores the rated flag and logs an event. The
 * @BindView fields and the two @OnClick methods are wired by the companion _ViewBinding class.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.utils.AdUtil;
import app.utils.AppLogEvent;
import app.utils.AppPreference;
import app.utils.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.admatrix.GenericAd;
import com.admatrix.channel.admob.AdMobNativeOptions;
import com.admatrix.nativead.GenericNativeAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdView;
import com.admatrix.nativead.template.TemplateStyle;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

import androidx.appcompat.app.ActionBar;
import unnamed.AdViewListener;
import unnamed.BaseActivity;
import unnamed.DelayHelper;
import unnamed.NativeAdListener;
import unnamed.NoNetworkDialog;
import unnamed.Presenter;
import unnamed.RemoteConfig;
import unnamed.ActionRunner;
import unnamed.SpeedFormatter;

public class WifiBoosterResultActivity extends BaseActivity {

    private static final String TAG = WifiBoosterResultActivity.class.getName();
    private Presenter presenter;

    /**
     * Bound fields are package-visible rather than private so the generated binding class in the
     * same package can assign and clear them.
     */
    @BindView(R.id.btn_rate_now)
    TextView btnRateNow;
    @BindView(R.id.tv_wifi_boosted)
    TextView tvWifiBoosted;
    @BindView(R.id.img_icon_wifi_booster)
    ImageView imgIconWifiBooster;
    @BindView(R.id.tv_content_rate)
    TextView tvContentRate;
    @BindView(R.id.layout_rate)
    ConstraintLayout layoutRate;
    @BindView(R.id.layout_ad_container)
    MatrixNativeAdView layoutAdContainer;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by the companion binding class, because a
        // missing required view makes the binding throw.
        return R.layout.wifi_booster_result_activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The ad load runs inside its own try block, so a failure there does not stop the rest of
        // the screen setup below.
        loadNativeAd();

        presenter = new NoNetworkDialog(this);

        tvActionbarTitle.setText(R.string.menu_wifi_booster);
        Intent intent = getIntent();
        // A missing extra defaults to false, so a launch without it takes the Wi-Fi booster
        // branch.
        boolean isSpeedTest = intent.getBooleanExtra("speed_test", false);
        // The string resource is parsed as HTML, so markup inside it renders as styled text rather
        // than literal tags.
        tvContentRate.setText(Html.fromHtml(getString(R.string.text_content_rate)));

        if (isSpeedTest) {
            // Falls back to 0 when no measured speed is available
            long speed = (long) (ActionRunner.getInstance() != null ? ActionRunner.getInstance().getSpeed() : 0F);

            // The speed is cast to long, which truncates it. Values under 10 show "N/A", so 9.9
            // becomes 9 and shows "N/A". With no ActionRunner instance, the 0 fallback shows
            // "N/A".
            tvWifiBoosted.setText(Html.fromHtml(getString(R.string.result_speed_test, speed < 10 ? "N/A" : SpeedFormatter.format(speed))));
            tvActionbarTitle.setText(R.string.menu_speed_test);
            imgIconWifiBooster.setImageResource(R.drawable.ic_menu_speedtest);

        } else {
            tvActionbarTitle.setText(R.string.menu_wifi_booster);
            imgIconWifiBooster.setImageResource(R.drawable.ic_menu_wifisbooster);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume rather than once in onCreate, so a rated state stored
        // while the user was away is reflected when the screen returns, hiding the prompt.
        layoutRate.setVisibility(AppPreference.get(this).isRated() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btn_rate_now)
    public void onViewClicked() {
        DelayHelper.schedule(this, 1500L);
        AppUtils.openMarket(this, getPackageName());
        // The rated flag is stored on the tap itself, right after the store is opened, and is not
        // tied to any result coming back from the store.
        AppPreference.get(this).rateApp();
        AppLogEvent.getInstance().log("CLICK_RATE_APP_RESULT_WIFI");

    }

    @OnClick(R.id.iv_back)
    public void onClickedBack() {
        finish();
    }

    /**
     * Loads a native ad into the ad container only when remote config has the live key; if the key
     * is absent it returns and no ad is requested. Otherwise the enabled flag, unit id and
     * priority come from remote config, and the ad is loaded asynchronously with results delivered
     * to the listener. Any exception during setup is printed and swallowed, so the activity still
     * starts without an ad.
     */
    private void loadNativeAd() {
        try {
            RemoteConfig remoteConfig = RemoteConfig.getInstance();

            if (!remoteConfig.has("nt_result_boost_wifi_live")) {
                return;
            }

            AdMobNativeOptions adMobNativeOptions = new AdMobNativeOptions.Builder()
                    .setEnabled(remoteConfig.getBoolean("nt_result_boost_wifi_live"))
                    .setAdUnitId(remoteConfig.getString("nt_result_boost_wifi", "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzE3MDg2MDc5MjQ="))
                    .setDeviceList(AdUtil.getTestDeviceList())
                    .build();

            new MatrixNativeAd.Builder(this)
                    .setAdMobOptions(adMobNativeOptions)
                    .setAdPriority(remoteConfig.getPriority("p_nt_result_boost_wifi"))
                    .setAdPlacementName("result_boost_wifi")
                    .setAdView(layoutAdContainer, new AdViewListener(this))
                    .setTemplateStyle(TemplateStyle.INFEED_3_NEW)
                    .setListener(new NativeAdListener() {

                        @Override
                        public void onAdLoaded(GenericAd genericAd) {
                            // Casts the generic ad to a native ad and routes it through
                            // handleAdLoaded below.
                            handleAdLoaded((GenericNativeAd) genericAd);
                        }

                        @Override
                        public void handleAdLoaded(GenericNativeAd genericNativeAd) {
                            try {
                                // Exceptions from the base listener's handling are printed and
                                // dropped, so a failure while showing the loaded ad does not
                                // escape the callback.
                                super.handleAdLoaded(genericNativeAd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .build()
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
