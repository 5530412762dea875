/*
 * Shows a full-screen native ad on exit and moves on to a follow-up screen when the user leaves.
 * onCreate reads the shared ExitDialogConfig from ExitDialogManager, starts the ad load and wires
 * up the back icon. The back icon, the system back key and one specific ad load error all go
 * through openNextScreen, which finishes this activity.
 */
package valvinex.exitad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.admatrix.Channel;
import com.admatrix.nativead.GenericNativeAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdAbsListener;
import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.BaseActivity2;
import unnamed.ExitDialogConfig;
import unnamed.ExitDialogManager;

public class NativeAdActivity extends BaseActivity2 {

    public MatrixNativeAdView nativeAdView;
    public MatrixNativeAd nativeAd;
    public ImageView backIcon;
    public ExitDialogConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exa_view_native_ad);

        backIcon = findViewById(getResources().getIdentifier("exa_icon_back_ad", "id", getPackageName()));
        nativeAdView = findViewById(getResources().getIdentifier("exa_native_ad_view", "id", getPackageName()));
        adConfig = ExitDialogManager.getInstance().getConfig();

        loadNativeAd();

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNextScreen();
            }
        });
    }

    /**
     * Starts the config's fallback activity; if building or starting that intent throws,
     * StrategyExitActivity opens instead. finish() follows either path, so this screen is removed
     * once the user leaves it.
     */
    private void openNextScreen() {
        try {
            Intent nextActivityIntent = new Intent(this, adConfig.getFallbackActivity());
            startActivity(nextActivityIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent nextActivityIntent = new Intent(NativeAdActivity.this, StrategyExitActivity.class);
            startActivity(nextActivityIntent);
        }
        finish();
    }

    /**
     * Does nothing when the config gives no builder, which leaves the ad view empty while back
     * still works. Otherwise the ad is bound to nativeAdView with the config's layout under the
     * placement name "exit".
     */
    private void loadNativeAd() {
        MatrixNativeAd.Builder builder = adConfig.getAdBuilder();

        if (builder == null) return;

        nativeAd = builder.setAdView(nativeAdView, adConfig.getAdLayout()).setAdPlacementName("exit").setListener(new MatrixNativeAdAbsListener() {
            @Override
            public void onAdLoaded(GenericNativeAd ad) {
                super.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(GenericNativeAd ad, Channel channel, String placement, int error) {
                super.onAdFailedToLoad(ad, channel, placement, error);

                // Only this one error code moves on to the next screen; any other load failure
                // keeps the user here with the empty ad view.
                if (error == 20181214) {
                    openNextScreen();
                }
            }

            @Override
            public void onAdClicked(GenericNativeAd ad) {
                super.onAdClicked(ad);
            }
        }).build();
        
        nativeAd.load();
    }

    /**
     * Back does not return to the previous screen; like the back icon, it goes on to the next
     * screen.
     */
    @Override
    public void onBackPressed() {
        openNextScreen();
    }

    /**
     * Releases the ad before the base teardown. nativeAd is still null when no builder was
     * configured.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        
        super.onDestroy();
    }
}
