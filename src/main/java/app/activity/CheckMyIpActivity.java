package app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.utils.AdUtil;
import app.utils.AppPreference;
import app.utils.AppUtils;

import com.admatrix.channel.admob.AdMobNativeOptions;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdView;
import com.admatrix.nativead.template.TemplateStyle;
import com.admatrix.util.AdDestroyer;

import net.valvinex.whatismyip.WhatIsMyIpActivity;

import unnamed.AdViewListener;
import unnamed.RateDialog;
import unnamed.RemoteConfig;

/**
 * IP lookup screen with a native ad and a rate prompt that appears after repeated successful
 * lookups.
 */
public class CheckMyIpActivity extends WhatIsMyIpActivity {

    private MatrixNativeAd nativeAd;
    private RateDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built up front so D can show it without creating it again.
        dialog = new RateDialog(this);
        AppUtils.setDialogCustom(this, dialog, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Releases the native ad built in L.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdDestroyer.destroy(nativeAd);
    }

    /**
     * This override only builds the ad; S calls nativeAd.load(), so S must not run before L.
     */
    @Override
    public View L() {
        MatrixNativeAdView adView = new MatrixNativeAdView(CheckMyIpActivity.this);
        AdMobNativeOptions adMobNativeOptions = new AdMobNativeOptions.Builder()
                .setEnabled(RemoteConfig.getInstance().getBoolean("nt_check_my_ip_live"))
                .setAdUnitId(RemoteConfig.getInstance().getString("nt_check_my_ip",
                        "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzUxNTU0MDc2NTM="))
                .setDeviceList(AdUtil.getTestDeviceList())
                .build();
        nativeAd = new MatrixNativeAd.Builder(CheckMyIpActivity.this)
                .setAdMobOptions(adMobNativeOptions)
                .setEnabled(RemoteConfig.getInstance().isEnabled("nt_check_my_ip_live"))
                .setAdPlacementName("my_ip")
                .setAdPriority(RemoteConfig.getInstance().getPriority("p_nt_check_my_ip"))
                .setAdView(adView, new AdViewListener(CheckMyIpActivity.this))
                .setTemplateStyle(TemplateStyle.INFEED_3_NEW)
                .build();
        return adView;
    }

    @Override
    public void S() {
        super.S();
        nativeAd.load();
    }

    @Override
    public void F() {
        super.F();
        Toast.makeText(CheckMyIpActivity.this, "Locating Your IP Address", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void V(Throwable throwable) {
        super.V(throwable);
        Toast.makeText(CheckMyIpActivity.this, "Locating Failed! Try Again", Toast.LENGTH_SHORT).show();
        throwable.printStackTrace();
    }

    /**
     * The lookup count is persisted and incremented on every completed lookup. While the app is
     * not rated, the prompt shows on each fifth one (counts 5, 10, 15 and so on).
     */
    @Override
    public void D() {
        super.D();
        Toast.makeText(CheckMyIpActivity.this, "Locating Completed!", Toast.LENGTH_SHORT).show();
        int countIp = AppPreference.get(this).getCountIp();
        countIp++;
        AppPreference.get(this).setCountIp(countIp);

        if (!AppPreference.get(this).isRated())
            if (countIp % 5 == 0) {
                dialog.showDialog(false);
            }
    }
}
