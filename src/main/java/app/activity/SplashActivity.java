/*
 * Splash and onboarding screen that also loads server lists early and sets up splash ads, filling
 * in AdSplashActivity's override hooks. onCreate sets the update-dialog flag, then fetches the
 * main server list. Only when that fetch succeeds does it run ServerListLoader at once and
 * FastServerLoader one second later. buildSplashConfig and buildOnboardingPages describe the logo,
 * the slogan, three onboarding pages and the next screen, MainActivity. buildAdConfig assembles
 * remote-config-driven native and interstitial ads, either of which may be null.
 */
package app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import app.utils.AdUtil;
import app.utils.AppPreference;

import valvinex.vpn.core.model.VpnServerInfo;

import com.admatrix.channel.admob.AdMobInterstitialOptions;
import com.admatrix.channel.admob.AdMobNativeOptions;
import com.admatrix.interstitial.MatrixInterstitialAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.util.ArrayList;
import java.util.List;

import net.valvinex.support.ui.TextConfig;

import unnamed.AdViewListener;
import unnamed.AdConfig;
import unnamed.AdSplashActivity;
import unnamed.FastServerLoader;
import unnamed.OnboardingPage;
import unnamed.RemoteConfig;
import unnamed.ServerListCallback;
import unnamed.ServerListFetcher;
import unnamed.ServerListLoader;
import unnamed.SplashConfig;
import unnamed.TextStyler;

public class SplashActivity extends AdSplashActivity {
    private final String TAG = "SplashActivity";

    private ServerListLoader serverListLoader;
    private ServerListFetcher serverListFetcher;
    private FastServerLoader fastServerLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This flag is set to true each time this screen is created.
        AppPreference.get(this).setShowDialogUpdate(true);
        serverListLoader = new ServerListLoader(null);
        fastServerLoader = new FastServerLoader(this);

        serverListFetcher = new ServerListFetcher(new ServerListCallback() {
            @Override
            public void onServersLoaded(List<VpnServerInfo> serverList) {
                // Handler() binds to the Looper of the calling thread, so this callback must
                // arrive on a thread that has one. The 1000 ms delay runs the two loads one after
                // the other instead of together.
                Handler handler = new Handler();
                serverListLoader.load(SplashActivity.this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fastServerLoader.load(SplashActivity.this);
                    }
                }, 1000L);
            }

            // Failures are ignored, so neither follow-up loader runs.
            @Override
            public void onError(Throwable t) {

            }
        });
        serverListFetcher.load(this);
    }

    @Override
    public SplashConfig buildSplashConfig() {
        TextConfig titleConfig = new TextConfig();
        titleConfig.setColor(R.color.color_app);
        // Text sizes come from the valvinex.exitad resources, while colors come from this app.
        titleConfig.setSize(valvinex.exitad.R.dimen.sp40);

        TextConfig sloganConfig = new TextConfig();
        sloganConfig.setSize(valvinex.exitad.R.dimen.sp20);
        sloganConfig.setColor(R.color.color_app);

        return new SplashConfig()
                .setLogo(R.drawable.ic_splash)
                .setTitleConfig(titleConfig)
                .setSlogan(R.string.text_slogan)
                .setSloganConfig(sloganConfig)
                .setPages(buildOnboardingPages())
                .setStyle(0)
                .setNextActivity(MainActivity.class);
    }

    /**
     * All three pages share the same two TextConfig objects, so changing one changes every page.
     * Only the titles are bold.
     */
    private List<OnboardingPage> buildOnboardingPages() {
        List<OnboardingPage> pages = new ArrayList<>();
        TextConfig titleConfig = new TextConfig();
        titleConfig.setBold(true);
        titleConfig.setColor(R.color.color_app);

        TextConfig descConfig = new TextConfig();
        descConfig.setColor(R.color.color_app);

        pages.add(new OnboardingPage(getString(R.string.page1_text_title), getString(R.string.page1_text_des), R.drawable.ic_onboarding1, titleConfig, descConfig));
        pages.add(new OnboardingPage(getString(R.string.page2_text_title), getString(R.string.page2_text_des), R.drawable.ic_onboarding2, titleConfig, descConfig));
        pages.add(new OnboardingPage(getString(R.string.page3_text_title), getString(R.string.page3_text_des), R.drawable.ic_onboarding3, titleConfig, descConfig));
        return pages;
    }

    /**
     * Either ad builder may be null when its remote flag is off, so AdConfig must cope with a
     * missing native or interstitial ad.
     */
    @Override
    public AdConfig buildAdConfig() {
        return new AdConfig()
                .setConfig(RemoteConfig.getInstance().getConfig())
                .setListener(new AdViewListener(this))
                .setNativeAd(buildSplashNativeAd())
                .setInterstitialAd(buildSplashInterstitialAd());
    }

    /**
     * Returns null unless remote config enables "nt_splash_live". Otherwise the ad unit comes from
     * the "nt_splash" remote value with a built-in fallback, and the enabled state is read again
     * with getBoolean. Test devices come from AdUtil, and the priority comes from "p_nt_splash".
     */
    private MatrixNativeAd.Builder buildSplashNativeAd() {
        if (RemoteConfig.getInstance().isEnabled("nt_splash_live") == false) {
            return null;
        }

        AdMobNativeOptions adMobNativeOptions = new AdMobNativeOptions.Builder()
                .setAdUnitId(RemoteConfig.getInstance().getValue("nt_splash", "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzIxOTE4Nzc1NTY="))
                .setEnabled(RemoteConfig.getInstance().getBoolean("nt_splash_live"))
                .setDeviceList(AdUtil.getTestDeviceList())
                .build();
        return new MatrixNativeAd.Builder(this)
                .setAdMobOptions(adMobNativeOptions)
                .setAdPriority(RemoteConfig.getInstance().getPriority("p_nt_splash"))
                .setAdPlacementName("splash");
    }

    /**
     * Same pattern as the native ad, using the keys "it_splash_live", "it_splash" and
     * "p_it_splash". Both ads share the placement name "splash".
     */
    private MatrixInterstitialAd.Builder buildSplashInterstitialAd() {
        if (RemoteConfig.getInstance().isEnabled("it_splash_live") == false) {
            return null;
        }
        AdMobInterstitialOptions adMobInterstitialOptions = new AdMobInterstitialOptions.Builder()
                .setAdUnitId(RemoteConfig.getInstance().getValue("it_splash", "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzIyNDI5MDY0OTk="))
                .setEnabled(RemoteConfig.getInstance().getBoolean("it_splash_live"))
                .setDeviceList(AdUtil.getTestDeviceList())
                .build();
        return new MatrixInterstitialAd.Builder(this)
                .setAdMobOptions(adMobInterstitialOptions)
                .setAdPriority(RemoteConfig.getInstance().getPriority("p_it_splash"))
                .setAdPlacementName("splash");
    }

    /**
     * Any exception from TextStyler is caught and printed, so a styling failure leaves the text as
     * it was instead of crashing the splash.
     */
    @Override
    public void applyTextStyle(TextView textView) {
        try {
            TextStyler.getInstance().apply(this, textView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Agreement is stored before super.acceptPolicy runs, so it is recorded whatever the base
     * class returns.
     */
    @Override
    public boolean acceptPolicy() {
        AppPreference.get(this).agreePolicy();
        return super.acceptPolicy();
    }
}
