/*
 * Base splash screen whose subclass supplies the look (buildSplashConfig), the ads (buildAdConfig)
 * and the text styling. onCreate fills in the logo, title and slogan. It goes straight to showAds
 * when the policy was accepted earlier or there are no onboarding pages; otherwise it shows the
 * first page. The next button steps through the pages, and on the last one asks acceptPolicy.
 * showAds starts the ads, opens the configured next activity and finishes this one, removing it
 * from the back stack.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.utils.AppPreference;
import app.utils.LocaleUtils;
import com.admatrix.interstitial.MatrixInterstitialAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * The splash: logo, title and slogan. On the first start it walks through the onboarding pages and
 * asks the user to accept the terms and the privacy policy; acceptPolicy() decides. Then the
 * splash ads load (the native one in the splash, the interstitial shown when it loads) and the
 * configured next screen opens.
 */
public abstract class AdSplashActivity extends AppCompatActivity {
  private SplashConfig splashConfig;
  private AdConfig adConfig;
  private SharedPreferences prefs;
  private MatrixNativeAd nativeAd;
  /**
   * Index of the onboarding page on screen; next() compares it with the last index.
   */
  private int page;

  public abstract SplashConfig buildSplashConfig();

  public abstract AdConfig buildAdConfig();

  /** Styles each of the splash's text views. */
  public abstract void applyTextStyle(TextView textView);

  /** The user accepted the policy; true lets the splash go on. */
  public boolean acceptPolicy() {
    prefs.edit().putBoolean("policy_accepted", true).apply();
    return true;
  }

  /** The splash speaks the language chosen in the settings. */
  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleUtils.applyLanguage(newBase, AppPreference.get(newBase).getSelectedLanguageIndex()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ad_splash);
    prefs = getSharedPreferences("ad_splash", Context.MODE_PRIVATE);
    splashConfig = buildSplashConfig();
    adConfig = buildAdConfig();
    ((ImageView) findViewById(R.id.iv_splash_logo)).setImageResource(splashConfig.logo);
    TextView title = findViewById(R.id.tv_splash_title);
    TextView slogan = findViewById(R.id.tv_splash_slogan);
    // A slogan of 0 means none, and the layout's own text stays.
    if (splashConfig.slogan != 0) {
      slogan.setText(splashConfig.slogan);
    }
    // The page title and description are styled once here, not per page, because showPage changes
    // only their text and per-page config.
    for (TextView text : new TextView[] {title, slogan, findViewById(R.id.tv_page_title), findViewById(R.id.tv_page_desc)}) {
      applyTextStyle(text);
    }
    splashConfig.titleConfig.apply(title);
    splashConfig.sloganConfig.apply(slogan);
    findViewById(R.id.btn_splash_next).setOnClickListener(v -> next());
    // Onboarding is skipped when the policy was accepted before or when there are no pages.
    // showPage(0) on an empty list would throw.
    if (prefs.getBoolean("policy_accepted", false) || splashConfig.pages.isEmpty()) {
      findViewById(R.id.layout_onboarding).setVisibility(View.GONE);
      showAds();
    } else {
      showPage(0);
    }
  }

  private void showPage(int index) {
    page = index;
    OnboardingPage current = splashConfig.pages.get(index);
    ((ImageView) findViewById(R.id.iv_page_image)).setImageResource(current.imageRes);
    TextView title = findViewById(R.id.tv_page_title);
    TextView description = findViewById(R.id.tv_page_desc);
    title.setText(current.title);
    description.setText(current.description);
    current.titleConfig.apply(title);
    current.descriptionConfig.apply(description);
    // With three pages, index 2 is the last: the button reads accept and the policy line shows.
    // Earlier pages show next and hide the policy line.
    boolean last = index == splashConfig.pages.size() - 1;
    ((Button) findViewById(R.id.btn_splash_next)).setText(last ? R.string.splash_accept : R.string.splash_next);
    TextView policy = findViewById(R.id.tv_splash_policy);
    policy.setVisibility(last ? View.VISIBLE : View.GONE);
    policy.setText(getString(R.string.splash_policy, link(ConsentHelper.getTermsUrl()), link(ConsentHelper.getPolicyUrl())));
  }

  private static String link(String url) {
    // A null or empty URL adds nothing; a set one is appended after a space, in parentheses.
    return TextUtils.isEmpty(url) ? "" : " (" + url + ")";
  }

  private void next() {
    // Before the last page, next only advances. On the last page, acceptance decides whether
    // onboarding closes.
    if (page < splashConfig.pages.size() - 1) {
      showPage(page + 1);
    } else if (acceptPolicy()) {
      findViewById(R.id.layout_onboarding).setVisibility(View.GONE);
      showAds();
    }
  }

  private void showAds() {
    if (adConfig.nativeAd != null) {
      MatrixNativeAdView adView = findViewById(R.id.splash_ad_container);
      nativeAd = adConfig.nativeAd.setAdView(adView, adConfig.listener).build();
      nativeAd.load();
    }
    if (adConfig.interstitialAd != null) {
      MatrixInterstitialAd interstitial = adConfig.interstitialAd.build();
      interstitial.load();
      if (interstitial.isAdLoaded()) {
        interstitial.show();
      }
    }
    // The next screen opens right after the loads start, whatever their outcome.
    startActivity(new Intent(this, splashConfig.nextActivity));
    finish();
  }

  @Override
  public void onDestroy() {
    // Destroys the ad before the base teardown. It is null when no native builder was configured.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
    super.onDestroy();
  }
}
