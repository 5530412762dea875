package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.utils.AppLogEvent;
import app.utils.AppPreference;
import app.utils.AppUtils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import net.valvinex.common.latestrelease.LatestRelease;

import unnamed.BaseAboutActivity;
import unnamed.DelayHelper;
import unnamed.LinkOpener;

/**
 * About screen with update, rate and help enabled and feedback disabled.
 */
public class AboutActivity extends BaseAboutActivity {

    private String feedbackText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!TextUtils.isEmpty(feedbackText))
            findViewById(R.id.consent_view_feedback).setVisibility(View.VISIBLE);

    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.bg_start;
    }

    @Override
    public void onUpdateClicked(View view) {
        super.onUpdateClicked(view);
        AppUtils.openMarket(this, getPackageName());
        AppLogEvent.getInstance().log("CLICK_UPDATE_APP_ABOUT");
    }

    @Override
    public boolean isUpdateEnabled() {
        return true;
    }

    @Override
    public boolean isRateEnabled() {
        return true;
    }

    @Override
    public boolean isFeedbackEnabled() {
        return false;
    }

    @Override
    public boolean isHelpEnabled() {
        return true;
    }

    @Override
    public void onFeedbackClicked(View view) {
        LinkOpener.open(this,
                "aHR0cHM6Ly9ob29rcy5zbGFjay5jb20vc2VydmljZXMvVEYwTU0zRDMyL0JGMlJSQzFBQS9BM080dU1Zb2hWSllvRXNyenFYR295Wlo=");
    }

    /**
     * DelayHelper is scheduled for 1500 ms (1.5 s) before the store opens. The app is recorded as
     * rated on the click itself, not on a confirmed rating.
     */
    @Override
    public void onRateClicked(View view) {
        DelayHelper.schedule(this, 1500L);
        AppUtils.openMarket(this, getPackageName());

        AppPreference.get(this).rateApp();
        AppLogEvent.getInstance().log("CLICK_RATE_APP_ABOUT");
    }

    @Override
    public void onHelpClicked(View view) {
        startActivity(new Intent(this, FAQActivity.class));
        AppLogEvent.getInstance().log("CLICK_FAQ_ABOUT");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LatestRelease.I();
    }
}
