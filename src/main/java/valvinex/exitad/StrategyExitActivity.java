/*
 * Renders an exit screen whose layout and behaviour come from the shared ExitDialogConfig, with a
 * default-built config when none is registered. renderLayout picks one of three layout types. Type
 * 0 shows a text countdown, type 1 lists action views and type 2 plays a GIF countdown without an
 * ad; types 0 and 1 also load a native ad, and any other value closes the task. Countdowns and the
 * back icon end with finishAffinity, which closes this activity and those below it in the task.
 * onDestroy cancels the timer and destroys the ad.
 */
package valvinex.exitad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.admatrix.Channel;
import com.admatrix.nativead.GenericNativeAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdAbsListener;
import com.admatrix.nativead.MatrixNativeAdView;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.ExitActionView;
import unnamed.ExitCheckinItemBuilder;
import unnamed.ExitDialogConfig;
import unnamed.ExitDialogManager;
import unnamed.ExitLayoutFactory;
import unnamed.BaseActivity2;

public class StrategyExitActivity extends BaseActivity2 {

    public ImageView backIcon;
    public ImageView activityIcon;
    public FrameLayout container;
    public MatrixNativeAdView nativeAdView;
    public MatrixNativeAd nativeAd;
    /**
     * Set from the config in bindViews. When false the back key is ignored, and type 2 never calls
     * bindViews, so for that type it stays false.
     */
    public boolean backEnabled = false;
    public TextView titleText;
    public CountDownTimer countDownTimer;
    public ExitDialogConfig adConfig;

    /**
     * Looks views up by name through getIdentifier, so a layout without one of these ids gives
     * null; the helpers called below check their views for null first. adConfig must already be
     * set by initConfig.
     */
    private void bindViews() {
        backIcon = findViewById(getResources().getIdentifier("exa_img_icon_back", "id", getPackageName()));
        activityIcon = findViewById(getResources().getIdentifier("exa_img_icon_activity", "id", getPackageName()));
        container = findViewById(getResources().getIdentifier("view_container_image", "id", getPackageName()));
        titleText = findViewById(getResources().getIdentifier("exa_title_text_activity", "id", getPackageName()));
        nativeAdView = findViewById(getResources().getIdentifier("exa_native_ad_view", "id", getPackageName()));

        setupBackButton();
        showIcon();
        showTitle();

        backEnabled = adConfig.isBackEnabled();
    }

    /**
     * A non-empty configured title wins; otherwise a default string resource, looked up by name,
     * is shown.
     */
    private void showTitle() {
        if (titleText == null) return;

        String title = adConfig.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        } else {
            titleText.setText(getString(getResources().getIdentifier("exa_text_activity_exit_2st", "string", getPackageName())));
        }
    }

    /**
     * Adds one ExitActionView for each configured action, in list order. An item that throws is
     * printed and skipped, so the remaining items still show. An empty list replaces the title
     * showTitle set with a different default string. A non-null header view from the config goes
     * into the header holder.
     */
    private void populateActions() {

        LinearLayout actionContainer = findViewById(getResources().getIdentifier("exa_view_container_action", "id", getPackageName()));
        FrameLayout headerContainer = findViewById(getResources().getIdentifier("exa_view_holder", "id", getPackageName()));

        List<ExitCheckinItemBuilder> listAction = adConfig.getActions();
        if (listAction == null || actionContainer == null) return;

        if (listAction.size() == 0 && titleText != null) {
            titleText.setText(getString(R.string.exa_text_activity_exit_2));
        }

        for (int i = 0; i < listAction.size(); i++) {
            try {
                ExitActionView actionView = new ExitActionView(this);
                actionView.bind(this, listAction.get(i));

                actionContainer.addView(actionView);


            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }

        View headerView = adConfig.getHeaderView();
        if (headerView != null) {
            headerContainer.addView(headerView);
        }
    }

    /**
     * Handles type 2. It finds the container and title itself because bindViews is not called for
     * this type. The GIF view is built by reflection from a class name, so if that class can't be
     * loaded the exception is printed and no GIF is added.
     */
    private void showGifCountdown() {

        container = findViewById(getResources().getIdentifier("view_container_image", "id", getPackageName()));
        titleText =  findViewById(getResources().getIdentifier("exa_title_text_activity", "id", getPackageName()));

        int gifResource = adConfig.getGifResource();

        if (gifResource > 0) {
            try {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                Class cls = getClassLoader().loadClass("pl.droidsonroids.gif.GifImageView");
                Object ob = cls.getDeclaredConstructor(Context.class).newInstance(this);
                Method mth = cls.getDeclaredMethod("setImageResource", int.class);
                mth.invoke(ob, gifResource);

                View view = (View) ob;
                view.setLayoutParams(layoutParams);

                container.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String title = adConfig.getTitle();
        if (title != null && !title.isEmpty()) {
            titleText.setText(title);
        }

        // A value of zero or below falls back to 5 seconds. With 0 configured, the timer runs 5 ×
        // 1000 = 5000 ms before closing the task; the ticks update nothing.
        int remainSeconds = adConfig.getCountdownSeconds();
        remainSeconds =  remainSeconds > 0 ? remainSeconds : 5;

        int countDownInterval = 1000;

        long millisInFuture = remainSeconds*countDownInterval;
        
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                finishAffinity();
            }
        }.start();
    }

    /**
     * Returns early when adConfig is null, which initConfig rules out. setContentView must come
     * before the switch because every branch looks up views in the inflated layout. Type 2 returns
     * without loading an ad, and an unknown type closes the task at once.
     */
    private void renderLayout() {
        if (adConfig == null) return;

        int layoutType = adConfig.getLayoutType();
        setContentView(ExitLayoutFactory.create(this, layoutType));

        switch (layoutType) {
            case 0:
                bindViews();
                startTextCountdown();
                break;
            case 1:
                bindViews();
                populateActions();
                break;
            case 2:
                showGifCountdown();
                return;
            default:
                finishAffinity();
                return;
        }

        loadNativeAd();
    }

    /**
     * Visibility follows isIconVisible, but the click handler is set either way. A tap closes the
     * whole task through finishAffinity.
     */
    private void setupBackButton() {
        if (backIcon == null) return;

        backIcon.setVisibility(adConfig.isIconVisible()? View.VISIBLE : View.GONE);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exit app
                finishAffinity();
            }
        });
    }

    /**
     * Shows the configured icon unless its resource is -1. A positive GIF resource adds a
     * reflected GIF view to the container and hides the static icon; if that fails, the icon stays
     * visible.
     */
    private void showIcon() {
        if (container == null || activityIcon == null) return;

        int iconResource = adConfig.getIconResource();
        if (iconResource != -1) {
            activityIcon.setImageResource(iconResource);
        }

        int gifResource = adConfig.getGifResource();
        if (gifResource > 0) {
            try {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                Class cls = getClassLoader().loadClass("pl.droidsonroids.gif.GifImageView");
                Object ob = cls.getDeclaredConstructor(Context.class).newInstance(this);
                Method mth = cls.getDeclaredMethod("setImageResource", int.class);
                mth.invoke(ob, gifResource);

                View view = (View) ob;
                view.setLayoutParams(layoutParams);

                container.addView(view);
                activityIcon.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Runs only with a positive countdown. Otherwise the title from showTitle stays and nothing
     * closes the screen on its own. The format string receives the remaining seconds: it first
     * shows the configured count, then each tick shows millisUntilFinished / 1000, and integer
     * division turns 2999 ms into 2. onFinish shows 0 before closing the task.
     */
    @SuppressLint({"DefaultLocale", "StringFormatInvalid"})
    private void startTextCountdown() {
        try {
            long countDownInterval = 1000;
            int remainSeconds = adConfig.getCountdownSeconds();
            if (remainSeconds > 0) {
                long millisInFuture = remainSeconds*countDownInterval;
                titleText.setText(Html.fromHtml(String.format(getString(R.string.exa_text_activity_exit), remainSeconds)));
                countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                    public void onTick(long millisUntilFinished) {
                        StrategyExitActivity.this.titleText.setText(Html.fromHtml(
                                String.format(getString(R.string.exa_text_activity_exit), millisUntilFinished / 1000)));
                    }

                    public void onFinish() {
                        StrategyExitActivity.this.titleText.setText(Html.fromHtml(
                                String.format(getString(R.string.exa_text_activity_exit), 0)));
                        finishAffinity();
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like NativeAdActivity's loader, except that the specific error code only hides the ad
     * view and the user stays on this screen.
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

                if (error == 20181214
                        && StrategyExitActivity.this.nativeAdView != null) {
                    StrategyExitActivity.this.nativeAdView.setVisibility(View.GONE);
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
     * Falls back to a default-built config so every later step can read adConfig without a null
     * check.
     */
    private void initConfig() {
        adConfig = ExitDialogManager.getInstance().getConfig();

        if (adConfig == null) {
            adConfig = new ExitDialogConfig.Builder().build();
        }
    }

    /**
     * Back is ignored unless backEnabled is true. When it is allowed, the default back handling
     * runs and finishAffinity then closes the rest of the task too.
     */
    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfig();
        renderLayout();
    }

    /**
     * Cancelling the timer stops a pending onFinish from calling finishAffinity after this
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }
}
