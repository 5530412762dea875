/*
 * Wires SettingsActivity to its layout. Five view fields are looked up by id, and five views get
 * click listeners that call the matching @OnClick methods. Each listener is a
 * DebouncingOnClickListener, which drops a click that arrives while an earlier one is still
 * pending in the same frame. unbind reverses all of it: it nulls the fields, detaches every
 * listener and drops the kept view references.
 */
package app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners. None of these five
     * views is a field of SettingsActivity, so the target's fields could not reach them.
     */
    private View backView, languageView, feedbackView, rateView, aboutView;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.imgSettingsLangguage = Utils.findRequiredViewAsType(source, R.id.img_settings_langguage, "field 'imgSettingsLangguage'", ImageView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        target.settingsSwitchMalwareSecurity = Utils.findRequiredViewAsType(source, R.id.settings_switch_malware_security, "field 'settingsSwitchMalwareSecurity'", SwitchCompat.class);
        target.settingsSwitchNofityWidget = Utils.findRequiredViewAsType(source, R.id.settings_switch_nofity_widget, "field 'settingsSwitchNofityWidget'", SwitchCompat.class);
        target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
        // The third argument names the method in the exception thrown when R.id.iv_back is missing
        // from the layout.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedBack();
            }
        });
        // The clicked view is passed on because onViewClicked takes a View parameter, unlike the
        // other handlers.
        languageView = Utils.findRequiredView(source, R.id.layout_change_language, "method 'onViewClicked'");
        languageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        feedbackView = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onTvFeedbackClicked'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvFeedbackClicked();
            }
        });
        rateView = Utils.findRequiredView(source, R.id.tv_rate, "method 'onTvRateClicked'");
        rateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvRateClicked();
            }
        });
        aboutView = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onTvAboutUsClicked'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAboutUsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSettingsLangguage = null;
        target.tvLanguage = null;
        target.settingsSwitchMalwareSecurity = null;
        target.settingsSwitchNofityWidget = null;
        target.tvActionbarTitle = null;

        // Each anonymous listener captures target, so removing it before dropping the view
        // reference keeps the views from holding on to the activity.
        backView.setOnClickListener(null);
        backView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        rateView.setOnClickListener(null);
        rateView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
