package app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import app.activity.MainActivity;
import app.service.MyJobservice;
import app.task.AdxExecuteTask;
import app.task.AppMessageExecuteTask;
import app.utils.AdUtil;
import app.utils.AppLogEvent;

import com.admatrix.AdMatrix;
import com.admatrix.Channel;
import com.admatrix.channel.admob.AdMobNativeOptions;
import com.admatrix.nativead.GenericNativeAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdAbsListener;
import com.admatrix.nativead.MatrixNativeAdView;
import com.admatrix.nativead.MatrixNativeAdViewListener;
import com.admatrix.nativead.template.TemplateStyle;
import com.admatrix.options.AdMatrixOptions;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rxconfig.app.RxConfigApp;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import androidx.multidex.MultiDex;
import com.androidnetworking.AndroidNetworking;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.messaging.FireEventAnalytics;
import io.reactivex.android.messaging.MessagePayload;
import io.reactivex.android.messaging.RxMessaging;

import java.io.IOException;

import net.valvinex.common.latestrelease.LatestRelease;
import net.idik.lib.cipher.so.CipherClient;

import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.ConsentConfig;
import unnamed.ConsentHelper;
import unnamed.DebugConfig;
import unnamed.JobDriver;
import unnamed.JobLifetime;
import unnamed.JobTrigger;
import unnamed.MessageAdLoader;
import unnamed.MessageCenter;
import unnamed.MessageEventLogger;
import unnamed.MessageImageLoader;
import unnamed.NtpClient;
import unnamed.PreferenceStore;
import unnamed.RemoteConfig;
import unnamed.ScheduledJob;

public class MyApplication extends ICSOpenVPNApplication {

    private final String tag = MyApplication.class.getSimpleName();
    private FirebaseJobDispatcher jobDispatcher;


    /**
     * Order matters here: Picasso's singleton is installed in initPicasso before initPushUi
     * registers an image loader that calls Picasso.get(). RemoteConfig is set up in initServices
     * before any ad code reads it, and AppLogEvent is initialised before the message center event
     * logger uses it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initPreferences();
        initPicasso();
        initServices();
        initAdMatrix();
        initConsent();
        AppLogEvent.init(this);
        scheduleJob();
        initPushUi();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        initTrueTime();
    }

    /**
     * Network time sync runs on a background task, because Android throws
     * NetworkOnMainThreadException for socket I/O on the main thread.
     */
    private void initTrueTime() {
        new TimeSyncTask().execute();
    }

    /**
     * One network client is shared by AndroidNetworking and Picasso's downloader.
     * Picasso.setSingletonInstance may be called only once, and only before the first
     * Picasso.get(); otherwise it throws IllegalStateException.
     */
    private void initPicasso() {
        OkHttpClient client = new OkHttpClient();
        AndroidNetworking.initialize(this, client);
        LatestRelease.V(this, new LatestRelease.V(CipherClient.dkey(), true));
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(client))
                .build());
    }

    /**
     * The lint warning is suppressed because the outer instance this inner class holds is the
     * Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private class TimeSyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * A failed sync is logged and swallowed, and the task always returns null, so startup
         * continues without synced time. The timeout of 31428 ms is about 31 seconds.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                NtpClient.build().withNtpHost(System.getProperty("ntp.host", "time.google.com"))
                        .withLogging(false)
                        .withContext(MyApplication.this)
                        .withConnectionTimeout(31428)
                        .initialize();
            } catch (IOException e) {

                e.printStackTrace();

                Log.e(tag, "something went wrong when trying to initialize TrueTime", e);
            }
            return null;
        }
    }

    @Override
    public Class getMainClass() {
        return MainActivity.class;
    }

    /**
     * This runs after super.attachBaseContext, so the base context exists, and before onCreate, so
     * it comes ahead of all onCreate code.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    private void initConsent() {
        ConsentConfig options = new ConsentConfig()
                .setTermsUrl(CipherClient.tos())
                .setPolicyUrl(CipherClient.pol());
        ConsentHelper.init(this, options);
    }

    private void initPreferences() {
        PreferenceStore.init(this);
        PreferenceStore.getInstance().setEnabled(true);
    }

    /**
     * FirebaseApp is initialised first because its instance is handed to AppConfig.
     */
    private void initServices() {
        FirebaseApp firebaseApp = FirebaseApp.initializeApp(this);
        AppInitializer.init(this);
        AppConfig.init(new AppConfig.Options(this, CipherClient.dkey())
                .setFirebaseApp(firebaseApp));
        RxConfigApp.initialize(new RxConfigApp.Options(this)
                .appCode(CipherClient.dkey()));
        RemoteConfig.init(this);

        // From Android 9, WebView refuses to share one data directory between processes. The
        // suffix has to be set before any WebView is created in this process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Set different data directory suffix to protect them to be used in multiple processes
            WebView.setDataDirectorySuffix(MessageCenter.getDataDirectorySuffix(this));
        }

        initMessaging();
        initConsent();
    }

    /**
     * The message center posts to the "vpn" notification channel. Images load through the Picasso
     * singleton with the launcher icon as placeholder, every event type goes to AppLogEvent under
     * its own name, and ad slots are filled by loadNativeAd.
     */
    private void initPushUi() {
        MessageCenter.with(this)
                .setMainActivity(MainActivity.class)
                .setNotificationChannel("vpn", "msc_vpn")
                .setImageLoader(new MessageImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView, String imageUrl) {
                        Picasso.get()
                                .load(imageUrl)
                                .placeholder(R.mipmap.ic_launcher)
                                .into(imageView);
                    }
                })
                .setEventLogger(new MessageEventLogger() {
                    @Override
                    public void logReceived(String name) {
                        AppLogEvent.getInstance().log(name);
                    }

                    @Override
                    public void logShown(String name) {
                        AppLogEvent.getInstance().log(name);
                    }

                    @Override
                    public void logClicked(String name) {
                        AppLogEvent.getInstance().log(name);
                    }

                    @Override
                    public void logClosed(String name) {
                        AppLogEvent.getInstance().log(name);
                    }

                    @Override
                    public void logOpened(String name) {
                        AppLogEvent.getInstance().log(name);
                    }
                })
                .setAdLoader(new MessageAdLoader() {
                    @Override
                    public void loadAd(final ViewGroup container) {
                        loadNativeAd(container);
                    }
                });
    }

    /**
     * The container is emptied and given a new ad view on each call, so repeated calls don't stack
     * ads. It is shown on load and hidden on failure. The enabled flag and unit id come from
     * RemoteConfig, with a built-in fallback id.
     */
    private void loadNativeAd(final ViewGroup container) {
        MatrixNativeAdView adView = new MatrixNativeAdView(container.getContext());
        AdMobNativeOptions adOption = new AdMobNativeOptions.Builder()
                .setEnabled(RemoteConfig.getInstance().getBoolean("nt_message_center_live"))
                .setAdUnitId(RemoteConfig.getInstance().getString("nt_message_center",
                        "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzMyMTMyNjEyODI="))
                .setDeviceList(AdUtil.getTestDeviceList())
                .build();
        container.removeAllViews();
        container.addView(adView);
        MatrixNativeAd nativeAd = new MatrixNativeAd.Builder(this)
                .setAdMobOptions(adOption)
                .setAdPriority(RemoteConfig.getInstance().getPriority("p_nt_message_center"))
                .setAdPlacementName("message_center")
                .setAdView(adView, new MatrixNativeAdViewListener() {
                    @Override
                    public void loadIcon(String iconUrl, ImageView imageView) {
                        Picasso.get().load(iconUrl)
                                .fit()
                                .into(imageView);
                    }

                    // Errors while loading the AdChoices image are printed and ignored, so the
                    // rest of the ad still renders.
                    @Override
                    public void loadAdChoice(String imageUrl, ImageView imageView) {
                        try {
                            Picasso.get().load(imageUrl).into(imageView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void loadBanner(String imageUrl, ImageView imageView) {
                        Picasso.get().load(imageUrl)
                                .into(imageView);
                    }
                })
                .setTemplateStyle(TemplateStyle.BANNER_2)
                .setListener(new MatrixNativeAdAbsListener() {
                    @Override
                    public void onAdLoaded(GenericNativeAd ad) {
                        super.onAdLoaded(ad);
                        container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(GenericNativeAd ad, Channel channel, String source, int errorCode) {
                        super.onAdFailedToLoad(ad, channel, source, errorCode);
                        container.setVisibility(View.GONE);
                    }
                })
                .build();
        nativeAd.load();
    }

    /**
     * AdMob logging follows DebugConfig.LOGGING_ENABLED.
     */
    private void initAdMatrix() {
        AdMatrixOptions options = new AdMatrixOptions.Builder()
                .withAdMob("ca-app-pub-0000000000000000~0000000000")
                .enableLogger(DebugConfig.LOGGING_ENABLED)
                .build();
        AdMatrix.initialize(this, options);
    }

    /**
     * Registers the task classes for ACTIVITY_MSG and "A" messages. Received and executed messages
     * are logged to Firebase as "OPS_Received_<category>_<action>" or
     * "OPS_Executed_<category>_<action>". For example, category "promo" with action "open" gives
     * "OPS_Received_promo_open". A message without a cipher payload is logged with the suffix
     * "APPMSG".
     */
    private void initMessaging() {
        RxMessaging.instance()
                .addTask(RxMessaging.ACTIVITY_MSG, AdxExecuteTask.class)
                .addTask("A", AppMessageExecuteTask.class)
                .setEventAnalytics(new FireEventAnalytics() {
                    @Override
                    public void log(int code, String key, String value) {

                    }

                    @Override
                    public void logOnReceiveMessage(MessagePayload payload) {
                        String log = payload.getCipherPayload() != null
                                ? "OPS_Received_" + payload.getCipherPayload().getCategory() + "_" + payload.getCipherPayload().getAction()
                                : "OPS_Received_" + "APPMSG";
                        FirebaseAnalytics.getInstance(MyApplication.this).logEvent(log, new Bundle());
                    }

                    @Override
                    public void logNonFatal(Throwable t) {
                    }

                    @Override
                    public void logOnExecuteMessage(MessagePayload payload) {
                        String log = payload.getCipherPayload() != null
                                ? "OPS_Executed_" + payload.getCipherPayload().getCategory() + "_" + payload.getCipherPayload().getAction()
                                : "OPS_Executed_" + "APPMSG";
                        FirebaseAnalytics.getInstance(MyApplication.this).logEvent(log, new Bundle());
                    }

                    @Override
                    public void log(String log) {
                        FirebaseAnalytics.getInstance(MyApplication.this.getApplicationContext()).logEvent(log, new Bundle());
                    }
                });
    }

    /**
     * Created on first use and then reused, so both calls in scheduleJob work on the same
     * dispatcher.
     */
    public FirebaseJobDispatcher getJobDispatcher() {

        if (jobDispatcher == null) {

            jobDispatcher = new FirebaseJobDispatcher(new JobDriver(this));

        }

        return jobDispatcher;

    }

    /**
     * Any exception from scheduling is printed and the job's tag is passed to cancel, so the failure
     * never propagates out of onCreate.
     */
    private void scheduleJob() {

        ScheduledJob myJob = buildJob(getJobDispatcher());

        try {
            getJobDispatcher().mustSchedule(myJob);
        } catch (Exception e) {
            e.printStackTrace();
            getJobDispatcher().cancel(myJob.getTag());
        }

    }

    /**
     * The job is recurring, lasts FOREVER and triggers NOW. Its tag "SharkVPN-JOB" is the key
     * scheduleJob passes to cancel when scheduling fails.
     */
    private ScheduledJob buildJob(FirebaseJobDispatcher dispatcher) {

        return dispatcher.newJobBuilder()
                .setService(MyJobservice.class)
                .setTag("SharkVPN-JOB")
                .setLifetime(JobLifetime.FOREVER)
                .setConstraints(2)
                .setTrigger(JobTrigger.NOW)
                .setRecurring(true)
                .build();
    }
}
