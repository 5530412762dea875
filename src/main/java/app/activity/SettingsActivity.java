/*
 * Settings screen that toggles the security feature and the notification widget, changes the app
 * language, and links to feedback, rating and the about page. Both switches are loaded from
 * AppPreference before their listeners are attached, and each change is written back to
 * AppPreference. Clicks reach the @OnClick methods through listeners set up by
 * SettingsActivity_ViewBinding.
 */
package app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.service.NotificationWidgetService;
import app.utils.AppLogEvent;
import app.utils.AppPreference;
import app.utils.AppUtils;
import app.utils.LocaleUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import unnamed.BaseActivity;
import unnamed.DelayHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.LinkOpener;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.settings_switch_malware_security)
    SwitchCompat settingsSwitchMalwareSecurity;
    @BindView(R.id.settings_switch_nofity_widget)
    SwitchCompat settingsSwitchNofityWidget;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.img_settings_langguage)
    ImageView imgSettingsLangguage;
    private AppPreference prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvActionbarTitle.setText(getString(R.string.text_menu_settings));
        prefs = AppPreference.get(this);
        settingsSwitchMalwareSecurity.setChecked(prefs.isSecurityFunctionEnabled());
        settingsSwitchNofityWidget.setChecked(prefs.isShowNotificationWidget());

        // The listeners are attached after setChecked, so restoring the saved state neither starts
        // or stops the widget service nor rewrites the preferences.
        settingsSwitchMalwareSecurity.setOnCheckedChangeListener((button, isChecked) -> {
            onSecurityToggled(button, isChecked);
        });
        settingsSwitchNofityWidget.setOnCheckedChangeListener((button, isChecked) -> {
            onNotificationWidgetToggled(button, isChecked);
        });
    }

    @OnClick(R.id.iv_back)
    public void onClickedBack() {
        finish();
    }

    /**
     * Logs the click, then shows a list dialog whose items are LocaleUtils.locales.
     */
    @OnClick(R.id.layout_change_language)
    public void onViewClicked(View v) {
        AppLogEvent.getInstance().log("CLICK_CHANGE_LANGUAGE");
        new AlertDialog.Builder(this)
                .setItems(LocaleUtils.locales, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into LocaleUtils.locales. After the locale is stored,
                        // this screen closes and SplashActivity starts in a cleared task
                        // (FLAG_ACTIVITY_CLEAR_TASK works only with FLAG_ACTIVITY_NEW_TASK).
                        LocaleUtils.updateLocale(SettingsActivity.this, which);
                        dialog.dismiss();
                        finish();
                        startActivity(new Intent(SettingsActivity.this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                })
                .setTitle(getString(R.string.choose_language_setting))
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed on every resume rather than once in onCreate, so it matches the
        // current locale whenever the screen returns to the front.
        tvLanguage.setText(LocaleUtils.getLanguage(this));
    }

    private void onSecurityToggled(CompoundButton button, boolean isChecked) {
        prefs.enableSecurityFunction(isChecked);
    }

    /**
     * Starts or stops NotificationWidgetService to match the switch and logs the choice. The
     * preference is saved afterwards in both branches.
     */
    private void onNotificationWidgetToggled(CompoundButton button, boolean isChecked) {
        Intent service = new Intent(this, NotificationWidgetService.class);
        if (isChecked) {
            startNotificationService(service);
            AppLogEvent.getInstance().log("CLICK_START_NOTI_WIDGET");
        } else {
            stopService(service);
            AppLogEvent.getInstance().log("CLICK_STOP_NOTI_WIDGET");
        }
        prefs.showNotificationWidget(isChecked);
    }

    /**
     * From Android O on, startForegroundService is used. A service started this way must call
     * startForeground shortly afterwards, or the system stops it.
     */
    private void startNotificationService(Intent service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }

    @OnClick(R.id.tv_feedback)
    public void onTvFeedbackClicked() {
        // Hands a fixed string to LinkOpener; what it opens is decided there.
        LinkOpener.open(this, "aHR0cHM6Ly9ob29rcy5zbGFjay5jb20vc2VydmljZXMvVEYwTU0zRDMyL0JGMlJSQzFBQS9BM080dU1Zb2hWSllvRXNyenFYR295Wlo=");
    }

    @OnClick(R.id.tv_rate)
    public void onTvRateClicked() {
        // DelayHelper is scheduled with 1500 ms before the store listing for this package opens.
        // Then AppPreference records the rating, whether or not the user actually rates.
        DelayHelper.schedule(this, 1500L);
        AppUtils.openMarket(this, getPackageName());
        AppPreference.get(this).rateApp();
    }

    @OnClick(R.id.tv_about_us)
    public void onTvAboutUsClicked() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
