package app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.utils.AdUtil;
import app.utils.AppPreference;
import app.utils.AppUtils;

import valvinex.net.flagview.FlagImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.admatrix.GenericAd;
import com.admatrix.channel.admob.AdMobNativeOptions;
import com.admatrix.nativead.GenericNativeAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdView;
import com.admatrix.nativead.template.TemplateStyle;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.util.Objects;

import unnamed.AdViewListener;
import unnamed.BaseActivity;
import unnamed.BaseNativeAdListener;
import unnamed.RemoteConfig;
import androidx.appcompat.app.ActionBar;

/**
 * Report shown after disconnecting: session time, server, upload and download totals taken from
 * intent extras, plus a native ad and share buttons.
 */
public class DisconnectedReportActivity extends BaseActivity {

    private final String tag = DisconnectedReportActivity.class.getName();

    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.iv_country_flag)
    FlagImageView ivCountryFlag;
    @BindView(R.id.tv_connected_to)
    TextView tvConnectedTo;
    @BindView(R.id.tv_hour_number)
    TextView tvHourNumber;
    @BindView(R.id.tv_minute_number)
    TextView tvMinuteNumber;
    @BindView(R.id.tv_second_number)
    TextView tvSecondNumber;
    @BindView(R.id.tv_upload_speed_unit)
    TextView tvUploadSpeedUnit;
    @BindView(R.id.tv_upload_speed_value)
    TextView tvUploadSpeedValue;
    @BindView(R.id.tv_download_speed_unit)
    TextView tvDownloadSpeedUnit;
    @BindView(R.id.tv_download_speed_value)
    TextView tvDownloadSpeedValue;
    @BindView(R.id.layout_ad_container)
    MatrixNativeAdView layoutAdContainer;
    @BindView(R.id.layout_ads)
    CardView layoutAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvActionbarTitle.setText(R.string.text_title_disconnect_report);
        ActionBar actionBar = getSupportActionBar();
        // The title bar may be absent, so it is checked before use.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        initSetupData();
        initAdView();
    }

    /**
     * The ad is skipped entirely when "nt_result_live" is disabled. Any exception is printed so
     * the report still shows. The card and its container become visible only after an ad loads.
     */
    private void initAdView() {
        try {
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            if (!remoteConfig.isEnabled("nt_result_live")) return;

            AdMobNativeOptions adMobNativeOptions = new AdMobNativeOptions.Builder()
                    .setEnabled(remoteConfig.getBoolean("nt_result_live"))
                    .setAdUnitId(remoteConfig.getString("nt_result",
                            "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzY3NjkzNjI5MTA="))
                    .setDeviceList(AdUtil.getTestDeviceList())
                    .build();

            MatrixNativeAd nativeAd = new MatrixNativeAd.Builder(this)
                    .setAdMobOptions(adMobNativeOptions)
                    .setAdPlacementName("result")
                    .setAdPriority(remoteConfig.getPriority("p_nt_result"))
                    .setAdView(layoutAdContainer, new AdViewListener(this))
                    .setTemplateStyle(TemplateStyle.INFEED_3_NEW)
                    .setListener(new BaseNativeAdListener() {
                        // Generic loads are routed to onNativeAdLoaded, so the visibility change
                        // lives in one place.
                        @Override
                        public void onAdLoaded(GenericAd ad) {
                            onNativeAdLoaded((GenericNativeAd) ad);
                        }

                        @Override
                        public void onNativeAdLoaded(GenericNativeAd ad) {
                            try {
                                super.onNativeAdLoaded(ad);
                                layoutAds.setVisibility(View.VISIBLE);
                                layoutAdContainer.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .build();

            nativeAd.load();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The lint check is suppressed because %02d formats with the default locale.
     */
    @SuppressLint("DefaultLocale")
    private void initSetupData() {
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        // Without extras nothing is filled in, and the views keep their layout defaults.
        if (extras == null) {
            return;
        }
        // When extras exist, "time_used" is required; a missing value throws NullPointerException
        // here.
        String timeUsed = Objects.requireNonNull(extras.getString("time_used"));
        // Accepts "mm:ss" or "hh:mm:ss": "12:07" gives 00/12/07, and "1:05:09" gives 01/05/09. If
        // a part is not numeric, fields parsed before it keep their values and the rest stay 0, so
        // "03:xx" gives 00/03/00.
        String[] timeElapsed = timeUsed.split(":");

        int seconds = 0, minutes = 0, hours = 0;
        try {
            if (timeElapsed.length == 2) {
                minutes = Integer.parseInt(timeElapsed[0]);
                seconds = Integer.parseInt(timeElapsed[1]);
            } else {
                hours = Integer.parseInt(timeElapsed[0]);
                minutes = Integer.parseInt(timeElapsed[1]);
                seconds = Integer.parseInt(timeElapsed[2]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Pads to at least two digits: 5 becomes "05", while 125 stays "125".
        tvSecondNumber.setText(String.format("%02d", seconds));
        tvMinuteNumber.setText(String.format("%02d", minutes));
        tvHourNumber.setText(String.format("%02d", hours));
        // A random-server session shows the "BEST" flag instead of the country code.
        if (AppPreference.get(this).getRandomServer()) {
            ivCountryFlag.setCountryCode("BEST");
        } else {
            ivCountryFlag.setCountryCode(extras.getString("country_code"));
        }

        // The totals default to "0KB" when the extras are missing.
        String uploadData = extras.getString("upload_data", "0KB");
        tvUploadSpeedValue.setText(uploadData);

        String downloadData = extras.getString("download_data", "0KB");
        tvDownloadSpeedValue.setText(downloadData);

        // Shows the optimal-location label if the current server matches it (ignoring case) or
        // random server is on; otherwise the "country_name" extra is used. A null current server
        // throws on equalsIgnoreCase and is caught, leaving only this label unset.
        try {
            String countryName;
            if (AppPreference.get(this).getCurrentServer().equalsIgnoreCase(getString(R.string.optimal_location))) {
                countryName = getString(R.string.optimal_location);
            } else {
                if (AppPreference.get(this).getRandomServer()) {
                    countryName = getString(R.string.optimal_location);
                } else {
                    countryName = extras.getString("country_name");
                }
            }
            // The formatted resource string is parsed as HTML before display.
            tvConnectedTo.setText(Html.fromHtml(getString(R.string.status_connected_to_country, countryName)));
            Log.i(tag, "initSetupData: " + countryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every share button sends the Play Store page of this app's own package.
     */
    @OnClick(R.id.iv_share_fb)
    public void onIvShareFbClicked() {
        AppUtils.shareToFacebook(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    @OnClick(R.id.iv_share_twitter)
    public void onIvShareTwitterClicked() {
        AppUtils.shareToTwitter(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    @OnClick(R.id.iv_share_insta)
    public void onIvShareInstaClicked() {
        AppUtils.shareToInstagram(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    @OnClick(R.id.iv_share_wechat)
    public void onIvShareWechatClicked() {
        AppUtils.shareToWeChat(DisconnectedReportActivity.this, "https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    @OnClick(R.id.iv_share_more)
    public void onIvShareMoreClicked() {
        AppUtils.shareChooser(DisconnectedReportActivity.this, "https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    @OnClick(R.id.iv_action_back)
    public void onClickedBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disconnected_details;
    }
}
