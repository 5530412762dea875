package app.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdFallback;
import unnamed.BaseAdActivity;

/**
 * Shows an interstitial for the unit id passed in the "ad_unit_id" extra. An empty or missing id,
 * or a failed load, falls back to AdFallback.show.
 */
public class A1Activity extends BaseAdActivity {

    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String adId = getIntent().getStringExtra("ad_unit_id");
        if (TextUtils.isEmpty(adId)) {
            AdFallback.show(A1Activity.this);
            return;
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                try {
                    AdFallback.show(A1Activity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is displayed as soon as it finishes loading.
                interstitialAd.show();
            }
        });

        // A request is made only when none is in flight and no ad is already loaded.
        if (!interstitialAd.isLoading()
                && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
}
