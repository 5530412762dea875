/*
 * Runs the app's home screen, which connects and disconnects through two controllers: VpnManager
 * for VpnServerInfo servers and FastVpnController for ServerInfo servers. AppPreference's
 * fast-server flag picks which controller a connect, a traffic report or an elapsed-time read
 * uses. Taps, picker results and launch-intent extras start connects or disconnects. The outcome
 * comes back as sticky VpnStatusEvent posts on EventBus, which repaint the connected or
 * disconnected state. The connect timeout, the elapsed-time ticker and the status re-checks share
 * one main-thread Handler that onDestroy clears. Ads and the rate, update, reward and exit dialogs
 * hang off these transitions and lifecycle calls, each gated by RemoteConfig flags.
 */
package app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coins.CoinsActivity;
import app.coins.IntroductionCoinsDialog;
import app.dialog.DisconnectVpnDialog;
import app.model.SelectLocationEvent;
import app.receiver.AlarmReceiver;
import app.receiver.BoostAlarmReceiver;
import app.receiver.DailyCheckinReceiver;
import app.service.MyMessagingService;
import app.service.NotificationWidgetService;
import app.utils.AdUtil;
import app.utils.AppLogEvent;
import app.utils.AppPreference;
import app.utils.AppUtils;
import app.utils.TimeUtils;
import app.views.ConnectionStatusView;
import app.views.PointToLineRotate;

import valvinex.vpn.core.model.VpnServerInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.admatrix.Channel;
import com.admatrix.channel.admob.AdMobInterstitialOptions;
import com.admatrix.channel.admob.AdMobNativeOptions;
import com.admatrix.interstitial.MatrixInterstitialAd;
import com.admatrix.nativead.GenericNativeAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdView;
import com.admatrix.nativead.template.TemplateStyle;
import com.admatrix.util.AdDestroyer;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.valvinex.common.latestrelease.LatestRelease;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DrawerMenuAdapter;
import unnamed.InterstitialListener;
import unnamed.NativeAdListener;
import unnamed.AdViewListener;
import unnamed.BaseActivity;
import unnamed.RewardDialog;
import unnamed.AppInitializer;
import unnamed.RemoteConfig;
import unnamed.ConnectDialog;
import unnamed.NoNetworkDialog;
import unnamed.GiftDialog;
import unnamed.UpdateDialog;
import unnamed.AppConfig;
import unnamed.EventLogger;
import unnamed.ServerSelectedEvent;
import unnamed.MenuItem2;
import unnamed.ConnectionChangedEvent;
import unnamed.LinkOpener;
import unnamed.ExitCheckinItemBuilder;
import unnamed.ExitDialogConfig;
import unnamed.ExitDialogManager;
import unnamed.MessageCenter;
import unnamed.ServerListCallback;
import unnamed.VpnManager;
import unnamed.ServerListLoader;
import unnamed.ServerListFetcher;
import unnamed.VpnStatusEvent;
import unnamed.TrafficInfo;
import unnamed.FastServerCallback;
import unnamed.FastServerLoader;
import unnamed.FastVpnController;
import unnamed.AdCallback;
import unnamed.AdGate;
import unnamed.RateAdCallback;
import unnamed.LatestReleaseCallback;
import unnamed.ReleaseInfo;
import unnamed.RateDialog;
import unnamed.DelayHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ServerInfo;
import unnamed.PermissionRequester;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.PermissionResultHandler;
import unnamed.ActionRunner;
import unnamed.DailyLimiter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import unnamed.MenuDividerDecoration;

public class MainActivity extends BaseActivity {
	@BindView(R.id.layout_home)
	ViewGroup layoutHome;
	@BindView(R.id.nav_view)
	ViewGroup layoutNav;
	@BindView(R.id.iv_btn_connect)
	AppCompatImageView ivBtnConnect;
	@BindView(R.id.btn_connect)
	ViewGroup btnConnect;
	@BindView(R.id.status_country_view)
	ConnectionStatusView statusCountryView;
	@BindView(R.id.layout_ad_container)
	MatrixNativeAdView layoutAdContainer;
	@BindView(R.id.iv_status_connect)
	AppCompatImageView ivStatusConnect;
	@BindView(R.id.tv_status_connected)
	TextView tvStatusConnected;
	@BindView(R.id.pl_loading)
	PointToLineRotate mPointToLineRotate;
	@BindView(R.id.iv_status_connect2)
	AppCompatImageView ivStatusConnect2;
	@BindView(R.id.tv_status_connected2)
	TextView tvStatusConnected2;
	@BindView(R.id.iv_coins)
	ImageView ivCoins;
	@BindView(R.id.iv_gift)
	ImageView ivGift;
	@BindView(R.id.iv_message_center)
	AppCompatImageView ivMessageCenter;

	/**
	 * Created lazily by checkForUpdate and then reused, so a second release callback re-shows this
	 * one dialog instead of stacking another.
	 */
	private UpdateDialog updateDialog;


	/**
	 * Ids handed to MenuItem2 in initMenuItems and matched in onMenuItemSelected; each must stay
	 * distinct because the switch dispatches on the value alone.
	 */
	private final int MENU_CHECK_IP = 1;
	private final int MENU_SPEED_TEST = 2;
	private final int MENU_NETWORK_PROTECTOR = 3;
	private final int MENU_NETWORK_BOOSTER = 4;
	private final int MENU_SETTINGS = 5;
	private final int MENU_ALWAYS_ON_VPN = 6;
	private final int MENU_FAQ = 7;
	private final int MENU_IMPROVE = 8;
	private final int MENU_RATE = 9;
	private final int MENU_SHARE = 10;

	@BindView(R.id.drawer_layout)
	DrawerLayout drawer;
	@BindView(R.id.toolbar)
	ViewGroup toolbar;
	@BindView(R.id.view_drawer_menu)
	RecyclerView viewDrawerMenu;

	/**
	 * These three start empty and are filled by updateUiConnected, updateUiDisconnected and
	 * StatusTicker; openDisconnectedReport forwards whatever they hold at that moment.
	 */
	private String countryName = "";
	private String countryCode = "";
	private String timeUsed = "";

	/**
	 * Filled by initMenuItems, which onCreate runs before setupViews hands the list to the drawer
	 * adapter.
	 */
	private List<MenuItem2> menuItems;
	private DrawerMenuAdapter drawerAdapter;
	private DrawerMenuAdapter.MenuItemListener menuItemListener;

	/**
	 * Each ad stays null when its RemoteConfig live flag is off, which is why every use below is
	 * null-checked.
	 */
	private MatrixNativeAd nativeAd;
	private MatrixInterstitialAd interstitialAd;
	private MatrixInterstitialAd selectCountryAd;
	/**
	 * Rebuilt by setupExitDialog on every onResume; onBackPressed and onDestroy use whichever
	 * instance the latest resume created.
	 */
	private ExitDialogManager exitDialog;
	private AppPreference appPreference;

	private VpnManager vpnManager;

	private FastVpnController fastVpnController;

	private String logTag = MainActivity.class.getSimpleName();

	private boolean boosterOpened = false;
	/**
	 * Configured in onCreate with a one-hour interval; only its isIntervalPassed result is read,
	 * to seed boosterOpened.
	 */
	private DailyLimiter dailyLimiter;
	private PermissionRequest permissionRequest;

	private NoNetworkDialog noNetworkDialog;
	/**
	 * Each loader's success callback appends to its own list without clearing it, and errors are
	 * ignored, so a failure leaves that list as it was.
	 */
	private ServerListFetcher serverListFetcher;
	private ServerListLoader serverListLoader;
	private FastServerLoader fastServerLoader;
	private DisconnectVpnDialog disconnectDialog;

	/**
	 * Created while the activity is constructed on the main thread, so every Runnable posted here
	 * runs on the UI thread and may touch views.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Reposts itself every second once started, until stopStatusTicker or onDestroy removes it
	 * from uiHandler.
	 */
	private Runnable statusTicker = new StatusTicker();
	/**
	 * Set by the first back press, so onBackPressed can tell a second press apart for users who
	 * have not rated the app.
	 */
	private boolean backPressed = false;
	/**
	 * Registered in setupViews and unregistered in onDestroy; it turns network loss into a full
	 * disconnect.
	 */
	private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
	private boolean connecting = false;
	/**
	 * Set on each connect attempt and cleared once the post-connect rate dialog shows, so that
	 * prompt appears at most once per attempt.
	 */
	private boolean rateCheckPending = false;
	/**
	 * Last status from VpnStatusEvent. Compared with CONNECTED when a location is picked.
	 */
	private int vpnStatus;
	/**
	 * Two separate instances: rateDialog is used on back press and dismissed in onPause,
	 * exitRateDialog is used after a connect succeeds.
	 */
	private RateDialog rateDialog;
	private RateDialog exitRateDialog;
	private List<ServerInfo> fastServers = new ArrayList<>();
	/**
	 * Built in setupViews and used by connectTimeout for the retry dialog; it stays null until
	 * setupViews has run.
	 */
	private ConnectDialog.ConnectCallback connectCallback;
	/**
	 * Seeded in onCreate from each controller's current server and replaced by
	 * SelectLocationEvent; null or the optimal-location name means no concrete pick, which the
	 * connect methods treat as best choice.
	 */
	private VpnServerInfo selectedServer;
	private ServerInfo selectedFastServer;
	/**
	 * Lists the loaders append to; they start empty rather than null.
	 */
	private List<VpnServerInfo> serverList = new ArrayList<>();
	private List<VpnServerInfo> backupServers = new ArrayList<>();

	/**
	 * Runs 20000 ms after showConnecting unless hideLoader cancelled it first, that is, unless a
	 * connected or disconnected UI update arrived in time. It ends the attempt on both controllers
	 * and offers the retry dialog only while the network is up.
	 */
	private final Runnable connectTimeout = new Runnable() {
		@Override
		public void run() {
			btnConnect.setEnabled(true);
			hideLoader();
			vpnManager.disconnect(MainActivity.this);
			fastVpnController.disconnect();
			// The finishing or destroyed check keeps the retry dialog off a window that is going
			// away.
			if (!isFinishing() && !isDestroyed()) {
				if (AppUtils.isConnected(MainActivity.this)) {
					new ConnectDialog(MainActivity.this, connectCallback).showDialog();
				}
			}
		}
	};


	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The current servers are read first so the status view set up further down can show the
		// last choice.
		vpnManager = VpnManager.getInstance();
		fastVpnController = FastVpnController.getInstance(this);
		selectedServer = VpnManager.getInstance().getCurrentServer();
		selectedFastServer = FastVpnController.getInstance(this).getCurrentServer();

		// onResume registers too; the guard matters because EventBus rejects a second registration
		// of the same subscriber with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			drawer.setFitsSystemWindows(false);
		} else {
			drawer.setFitsSystemWindows(true);
		}

		// boosterOpened starts true only when DailyLimiter reports its one-hour interval as
		// passed.
		dailyLimiter = new DailyLimiter(this);
		dailyLimiter.setInterval(DateUtils.HOUR_IN_MILLIS);
		boosterOpened = dailyLimiter.isIntervalPassed();
		appPreference = AppPreference.get(this);
		AppInitializer.getInstance().init();
		// initMenuItems must come before setupViews, which passes menuItems to the adapter;
		// setupViews also creates disconnectDialog and connectCallback, which later code relies
		// on.
		initMenuItems();
		setupViews();
		checkPlayServices();
		sendStartupEvents();
		setupAds();
		noNetworkDialog = new NoNetworkDialog(this);

		// Seeds the status view from the saved choice. In fast mode with the saved name equal to
		// the optimal-location string, the view gets null, which shows the optimal entry. Any
		// other name shows selectedFastServer unless the random-server flag is set. When no fast
		// server is remembered, the saved name is reset to optimal so later comparisons agree. Any
		// exception is printed and onCreate carries on.
		try {
			if (appPreference.getFastServer()) {
				if (appPreference.getCurrentServer().equalsIgnoreCase(getString(R.string.optimal_location))) {
					statusCountryView.setCountryFast(null);
				} else {
					statusCountryView.setCountryFast(!AppPreference.get(this).getRandomServer() ? selectedFastServer  : null);
				}
				if (selectedFastServer == null) {
					appPreference.setCurrentServer(getString(R.string.optimal_location));
				}

			} else {
				if (appPreference.getCurrentServer().equalsIgnoreCase(getString(R.string.optimal_location))) {
					statusCountryView.setCountry(null);
				} else {
					statusCountryView.setCountry(!AppPreference.get(this).getRandomServer() ? selectedServer  : null);
				}
				if (selectedServer == null) {
					appPreference.setCurrentServer(getString(R.string.optimal_location));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// init widget
		startNotificationWidget();

		// The launch intent goes through the same extra handling as one delivered later to
		// onNewIntent.
		handleIntent(getIntent());

		//init rate dialog
		rateDialog = new RateDialog(this);
		exitRateDialog = new RateDialog(this);

		AppUtils.setDialogCustom(this, rateDialog, true);
		AppUtils.setDialogCustom(this, exitRateDialog, false);

		// Scheduled from the current hour and minute each time the activity is created.
		scheduleBoostAlarm();

		// Schedule daily check-in
		DailyCheckinReceiver.scheduleDailyCheckin(this);
		// The coins introduction opens at most once: the flag is saved right after starting it,
		// and only while the coins feature is live.
		if (RemoteConfig.getInstance().isEnabled("reward_coins_live")) {
			if (!appPreference.isShowIntroductionCoins()) {
				startActivity(new Intent(MainActivity.this, IntroductionCoinsDialog.class));
				appPreference.setShowIntroductionCoins(true);
			}
		}

		serverListFetcher = new ServerListFetcher(new ServerListCallback() {
			@Override
			public void onServersLoaded(List<VpnServerInfo> servers) {
				serverList.addAll(servers);
			}

			@Override
			public void onError(Throwable error) {

			}
		});

		serverListLoader = new ServerListLoader(new ServerListCallback() {
			@Override
			public void onServersLoaded(List<VpnServerInfo> servers) {
				backupServers.addAll(servers);
			}

			@Override
			public void onError(Throwable error) {

			}
		});

		// load starts the fetch; on success the servers are appended to fastServers, which
		// connectRandomServer and connectCallback consult.
		fastServerLoader = new FastServerLoader(this);
		fastServerLoader.setCallback(new FastServerCallback() {
			@Override
			public void onServersLoaded(List<ServerInfo> servers) {
				fastServers.addAll(servers);
			}

			@Override
			public void onError(Exception e) {

			}
		});
		fastServerLoader.load(this);
	}

	/**
	 * Does nothing unless the user enabled the notification widget. From API 26 the platform
	 * requires startForegroundService for this start, and the service must then promote itself to
	 * the foreground promptly.
	 */
	private void startNotificationWidget() {
		if (!AppPreference.get(this).isShowNotificationWidget()) {
			return;
		}

		Intent intent = new Intent(this, NotificationWidgetService.class);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForegroundService(intent);
		} else {
			startService(intent);
		}
	}

	/**
	 * Sticky delivery means the latest VpnStatusEvent reaches this method as soon as the activity
	 * registers, so a state change that happened while it was not registered is still painted. The
	 * status is stored first for later comparisons in onSelectLocationEvent.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void updateStatus(VpnStatusEvent event) {
		vpnStatus = event.getStatus();
		String status = event.getMessage();

		Log.i(logTag, "updateStatus: " + status + " = " + vpnStatus);

		switch (vpnStatus) {
			// DISCONNECTED shows the disconnected UI at once and re-checks after 100 ms. A tunnel
			// still up with network switches back to connected; a tunnel up without network is
			// torn down on both controllers.
			case VpnStatusEvent.DISCONNECTED:
				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (VpnManager.isConnected() || fastVpnController.isConnected()) {
							if (AppUtils.isConnected(MainActivity.this)) {
								updateUiConnected();
							} else {
								fastVpnController.disconnect();
								vpnManager.disconnect(MainActivity.this);
							}
						}
					}
				}, 100);
				updateUiDisconnected();
				break;
			// CONNECTED paints connected only after 200 ms and only if the device still has
			// network.
			case VpnStatusEvent.CONNECTED:
				uiHandler.postDelayed(() -> updateUiIfConnected(), 200);
				break;
			// If either tunnel is already up, a stray CONNECTING repaints connected after 100 ms
			// and stops. Otherwise the loader stays up, and only a cancelled permission or lost
			// network paints disconnected; everything else is left to the connect timeout.
			case VpnStatusEvent.CONNECTING:
				if (fastVpnController.isConnected() || VpnManager.isConnected()) {
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							updateUiConnected();
						}
					}, 100);
					return;
				}
				if (TextUtils.equals("USER_VPN_PERMISSION_CANCELLED", event.getMessage())) {
					updateUiDisconnected();
				}
				if (!AppUtils.isConnected(MainActivity.this)) {
					updateUiDisconnected();
				}
				break;
			// Any status not matched above paints the disconnected state, which also cancels the
			// pending connect timeout through hideLoader.
			default:
				updateUiDisconnected();
				break;
		}
	}

	/**
	 * AppUtils.isConnected reports the device network, not the tunnel, so a CONNECTED status is
	 * ignored while offline.
	 */
	private void updateUiIfConnected() {
		if (AppUtils.isConnected(this)) {
			updateUiConnected();
		}
	}

	/**
	 * Handles a pick from the location screen in two shapes. A ServerInfo means a fast-controller
	 * server and a VpnServerInfo means a VpnManager server. Each branch shows the pick, remembers
	 * it, saves its name as the current server, tears down the tunnels and optionally reconnects.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectLocationEvent(SelectLocationEvent event) {

		Log.i(logTag, "[onSelectLocationEvent] auto:" + event.isAutoConnect() + " - Country: " + event.getCountryName());
		if (event.getServer() != null) {
			String currentServer = event.getServer().getName();
			if (fastVpnController.isConnected() && currentServer
					.equalsIgnoreCase(AppPreference.get(this).getCurrentServer())) {
				// Picking the server already in use while the status is CONNECTED does nothing, so
				// there is no needless reconnect.
				if (VpnStatusEvent.CONNECTED == vpnStatus) {
					return;
				}
			}

			// The status view and other ServerSelectedEvent subscribers are updated before the
			// selection field, so the view reflects the pick even if nothing reconnects.
			showFastServer(event.getServer());
			selectedFastServer = event.getServer();
			if (!event.getServer().isPremium()) {
				if (event.getServer().getCountryCode().equalsIgnoreCase("BEST")) {
					AppPreference.get(this).setCurrentServer(currentServer);
				} else {
					AppPreference.get(this).setCurrentServer(currentServer);
				}
			} else {
				AppPreference.get(this).setCurrentServer(currentServer);
			}
			// The flag is written onto the activity's own intent; openDisconnectedReport resets it
			// to false after a user disconnect.
			getIntent().putExtra("auto_connect", true);
			if (VpnManager.isConnected()) {
				updateUiDisconnected();
				vpnManager.disconnect(MainActivity.this);
			}
			fastVpnController.disconnect();
			// auto connect if requested
			if (event.isAutoConnect()) {
				// The new connect is posted 1000 ms later on a fresh Handler, after the
				// disconnects above have been issued, rather than inside this call.
				new Handler().postDelayed(() -> connectFastServer(), 1000);
			}
		} else {
			// Mirror of the fast branch for VpnManager servers; here vpnManager.disconnect is
			// called whether or not that tunnel reports connected.
			String currentServer = event.getVpnServerInfo().getServerName();
			if (VpnManager.isConnected() && currentServer.equalsIgnoreCase(AppPreference.get(this).getCurrentServer())) {
				if (VpnStatusEvent.CONNECTED == vpnStatus) {
					return;
				}
			}

			showSelectedServer(event.getVpnServerInfo());
			selectedServer = event.getVpnServerInfo();
			AppPreference.get(this).setCurrentServer(event.getVpnServerInfo().getServerName());
			getIntent().putExtra("auto_connect", true);

			if (fastVpnController.isConnected()) {
				fastVpnController.disconnect();
			}
			vpnManager.disconnect(MainActivity.this);
			// auto connect if requested
			if (event.isAutoConnect()) {
				new Handler().postDelayed(() -> connectRandomServer(), 1000);
			}
		}
	}

	/**
	 * A server whose name equals the optimal-location string is shown as null, the same convention
	 * onCreate uses. For example, picking the optimal entry clears the country shown while still
	 * posting ServerSelectedEvent with that entry.
	 */
	public void showSelectedServer(VpnServerInfo info) {
		statusCountryView.setCountry(info.getServerName().equalsIgnoreCase(getString(R.string.optimal_location)) ? null : info);
		EventBus.getDefault().post(new ServerSelectedEvent(info));
	}

	public void showFastServer(ServerInfo fastServer) {
		statusCountryView.setCountryFast(fastServer.getName().equalsIgnoreCase(getString(R.string.optimal_location)) ? null : fastServer);
		EventBus.getDefault().post(new ServerSelectedEvent(fastServer));
	}

	/**
	 * Each resume rebuilds the exit dialog, so its check-in row reflects today's check-in state,
	 * and then refreshes update, message, coins, drawer, event-bus, reward and ad state in that
	 * order.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// exit dialog
		setupExitDialog();
		exitDialog.resume();

		// With force_update on, the release check runs on every resume; otherwise a saved one-shot
		// flag triggers it once and is cleared first.
		if (RemoteConfig.getInstance().getBoolean("force_update")) {
			checkForUpdate();
		} else {
			if (AppPreference.get(this).isShowDialogUpdate()) {
				AppPreference.get(this).setShowDialogUpdate(false);
				checkForUpdate();
			}
		}


		// Only whether the unread count is above zero matters; it picks between the two
		// message-center icons.
		int unreadMessageCount = (int) MessageCenter.get(this).getMessageCount(false);

		if (unreadMessageCount > 0) {
			ivMessageCenter.setImageResource(R.drawable.ic_message);
		} else {
			ivMessageCenter.setImageResource(R.drawable.ic_no_message);
		}


		if (RemoteConfig.getInstance().isEnabled("reward_coins_live")) {
			ivCoins.setVisibility(View.VISIBLE);
		} else {
			ivCoins.setVisibility(View.GONE);
		}

		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
		}

		// Covers a resume that follows no fresh onCreate; the guard prevents a second
		// registration.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		vpnManager.onResume(this);

		// The home-gift reward dialog shows once, and the saved flag is cleared right after.
		if (appPreference.isRewardedHomeGift()) {
			new RewardDialog(this, 150).showDialog();
			AppPreference.get(this).setRewardedHomeGift(false);

		}

		// If the coins feature is off, this returns early, skipping the ad refresh below and
		// leaving the flag set for a later resume. Otherwise the user is credited 100: a balance
		// of 250 becomes 350, today's total also grows by 100, and today's day of month is saved
		// before the dialog shows.
		if (appPreference.isShowAdsHomeGift()) {
			if (!RemoteConfig.getInstance().isEnabled("reward_coins_live")) {
				return;
			}
			int coins = AppPreference.get(this).getRewardPoint();
			AppPreference.get(this).setRewardPoint(coins + 100);
			int coinsToday = AppPreference.get(this).getCoinsToday();
			AppPreference.get(this).setCoinsToday(coinsToday + 100);
			int day = TimeUtils.getDayOfMonth();
			AppPreference.get(this).setYesterday(day);
			new RewardDialog(this, 100).showDialog();
			appPreference.setShowAdsHomeGift(false);

		}

		// The connect interstitial is built but not loaded in loadInterstitialAd; this reload is
		// what loads it at first and refreshes it after each showing.
		if (interstitialAd != null && (!interstitialAd.isAdLoaded() || interstitialAd.isAdShowed())) {
			interstitialAd.reload();
		}

		// When the select-country interstitial has been shown, coming back from it lands here. The
		// ad is reloaded and the picker is opened, finishing the path that onClickedSelectLocation
		// began, and the native ad refresh is skipped.
		if (selectCountryAd != null && selectCountryAd.isAdShowed()) {
			selectCountryAd.reload();
			openSelectLocation();
			return;
		}

		if (nativeAd != null) {
			nativeAd.reload();
		}

	}

	@Override
	public void onPause() {
		vpnManager.onPause(this);
		fastVpnController.onPause();
		// The rate dialog is dismissed so it is not left attached while the activity is paused.
		if (rateDialog != null) rateDialog.dismiss();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (vpnManager != null) vpnManager.onDestroy(this);
		fastVpnController.onDestroy();
		// Pairs with registerReceiver in setupViews.
		if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);

		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		exitDialog.destroy();
		// Clears the connect timeout, the ticker and the delayed status re-checks, so none of them
		// touches views after destruction.
		uiHandler.removeCallbacksAndMessages(null); // remove all message
		uiHandler.removeCallbacks(null);
		// Receives all three ad fields, any of which may still be null if its live flag was off.
		AdDestroyer.destroy(nativeAd, interstitialAd, selectCountryAd);
		super.onDestroy();
	}

	/**
	 * While the screen is visible the AlarmReceiver alarm is cancelled; onStop schedules it again
	 * when the screen leaves.
	 */
	@Override
	public void onStart() {
		super.onStart();
		fastVpnController.onStart();
		AlarmReceiver.cancelAlarm(this);
	}

	@Override
	public void onStop() {
		fastVpnController.onStop();
		super.onStop();
		AlarmReceiver.scheduleAlarm(this);
	}

	/**
	 * Precedence is: close an open drawer, then finish on a second press, then offer rating, then
	 * exit. An unrated user sees the rate dialog on the first press and the activity finishes on
	 * the second. A rated user gets the exit dialog and the activity finishes on the first press.
	 */
	@Override
	public void onBackPressed() {
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
			return;
		}
		if (backPressed && !AppPreference.get(this).isRated()) {
			finish();
			return;
		}

		backPressed = true;

		if (rateDialog != null && !AppPreference.get(this).isRated()) {
			if (!AppPreference.get(this).isRated()) {
				rateDialog.showDialog(false);
				return;
			}
		}

		exitDialog.showExit();
		finish();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null) return;
		// Copies auto_connect onto the current intent, defaulting to false, so an absent extra
		// clears any earlier value.
		getIntent().putExtra("auto_connect", intent.getBooleanExtra("auto_connect", false));
		// From API 26 handleIntent asks for the location permission and then opens the booster;
		// below it the booster opens here.
		if (intent.getBooleanExtra("auto_boost", false) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			openWifiBoostAction(ActionRunner.ACTION_BOOSTER);
		}
		handleIntent(intent);
	}

	/**
	 * The fast controller gets the first chance at each result and ends handling when it claims
	 * one; VPN permission results then go to VpnManager.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (fastVpnController.handleActivityResult(requestCode, resultCode, data)) {
			return;
		}
		if (requestCode == VpnManager.REQUEST_VPN_PERMISSION) {
			vpnManager.handleActivityResult(this, requestCode, resultCode);
		}
		// Request code 1999 with RESULT_OK is also what checkPlayServices sends directly, so
		// reaching here starts the messaging service.
		if (requestCode == 1999
				&& resultCode == RESULT_OK) {
			startService(new Intent(this, MyMessagingService.class));
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.iv_coins)
	void clickCoins() {
		startActivity(new Intent(MainActivity.this, CoinsActivity.class));

	}

	@OnClick(R.id.iv_message_center)
	void messageCenter() {

		MessageCenter.open(this);
	}

	/**
	 * The gift dialog needs network; without it only a toast appears.
	 */
	@OnClick(R.id.iv_gift)
	public void onClickGift() {
		AppLogEvent.getInstance().log("CLICK_HOME_GIFT");
		if (!AppUtils.isConnected(this)) {
			Toast.makeText(this, getString(R.string.message_no_gift), Toast.LENGTH_SHORT).show();
			return;
		}
		new GiftDialog(this).showDialog();

	}

	/**
	 * Offline, the no-network dialog shows instead. Otherwise AdGate decides, using the
	 * RemoteConfig ad interval, whether to show the select-country interstitial. When the ad is
	 * loaded it is shown and marked, and the picker opens later from onResume; when it is not
	 * loaded, or the gate skips, the picker opens now.
	 */
	@OnClick(R.id.status_country_view)
	public void onClickedSelectLocation() {
		AppLogEvent.getInstance().log("CLICK_SELECT_COUNTRY");
		if (!AppUtils.isConnected(this) && !isFinishing()) {
			noNetworkDialog.showDialog();
			return;
		}

		AdGate.with(new AdCallback(this, "show_ads_select_country", RemoteConfig.getInstance().getAdInterval()) {
			@Override
			public void onShow() {
				if (selectCountryAd != null && selectCountryAd.isAdLoaded()) {
					selectCountryAd.show();
					markShown();
					return;
				}
				openSelectLocation();
			}

			@Override
			public void onSkip() {
				openSelectLocation();
			}
		}).check();
	}

	/**
	 * Offline taps only raise the no-network dialog, once. If either tunnel is up the tap becomes
	 * a disconnect confirmation. Otherwise the saved fast-server flag picks between
	 * connectFastServer and connectRandomServer.
	 */
	@OnClick(R.id.btn_connect)
	public void onViewClickedConnect() {
		if (!AppUtils.isConnected(this)) {
			if (noNetworkDialog.isDialogShowing()) return;
			noNetworkDialog.showDialog();
			return;
		}

		if (VpnManager.isConnected()) {
			showDisconnectConfirm();
			return;
		}

		if (fastVpnController.isConnected()) {
			showDisconnectConfirm();
			return;
		}

		if (AppPreference.get(this).getFastServer()) {
			connectFastServer();
		} else {
			connectRandomServer();
		}
	}

	@OnClick(R.id.iv_menu)
	public void onClickMenuDrawer() {
		AppLogEvent.getInstance().log("CLICK_MENU_DRAWER");
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(GravityCompat.START);
			return;
		}
		drawer.openDrawer(Gravity.START);
	}

	/**
	 * The boost alarm is scheduled from the hour and minute at which this runs.
	 */
	private void scheduleBoostAlarm() {
		Calendar c = Calendar.getInstance();
		BoostAlarmReceiver.scheduleBoost(
				this, 1, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)
		);
	}

	/**
	 * Connects through VpnManager when a concrete VpnServerInfo is picked, otherwise as best
	 * choice, and logs analytics events built from install source, network country, campaign and
	 * server country. The source is mapped as "google-play" to ORGANIC and "google" to ADS; other
	 * values pass through unchanged.
	 */
	private void connectRandomServer() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String networkCountry = "";
		if (telephonyManager != null) {
			networkCountry = telephonyManager.getNetworkCountryIso();
		}
		String firstSource = AppConfig.getInstance().getSource();
		String campaign = AppConfig.getInstance().getCampaign();
		// organic
		if (firstSource.equalsIgnoreCase("google-play")) {
			firstSource = "ORGANIC";
		}

		// ads
		if (firstSource.equalsIgnoreCase("google")) {
			firstSource = "ADS";
		}

		// The campaign is cut at the package name in any letter case, so "spring_" followed by the
		// package name and "_x" becomes "spring_". "not-set" is blanked, which means no campaign
		// event is logged.
		if (!TextUtils.isEmpty(campaign)) {
			if (campaign.toLowerCase().contains(getPackageName().toLowerCase())) {
				campaign = campaign.substring(0, campaign.toLowerCase().indexOf(getPackageName().toLowerCase()));
			}

			if (campaign.equalsIgnoreCase("not-set")) {
				campaign = "";
			}

		}

		// The loader, disabled button and 20 s timeout are set before any connect call, so a fast
		// status event can cancel them through hideLoader.
		showConnecting();
		rateCheckPending = true;
		connecting = true;

		Random rand = new Random();
		int maxLocation = 0;
		int randomNum = 0;
		// A concrete pick connects directly and clears the random-server flag. For example, source
		// "google-play" and server country "DE" log CONNECT_SOURCE_ORGANIC_DE.
		if (selectedServer != null && !selectedServer.getServerName().equalsIgnoreCase(getString(R.string.optimal_location))) {
			vpnManager.connect(MainActivity.this, selectedServer);
			AppPreference.get(this).setRandomServer(false);
			AppLogEvent.getInstance().log("CONNECT_SERVERS_NORMAL");
			// user source
			AppLogEvent.getInstance().log("CONNECT_SOURCE_" + firstSource + "_" + selectedServer.getCountryCode());
			AppLogEvent.getInstance().log("CONNECT_COUNTRY_" + networkCountry + "_" + selectedServer.getCountryCode());
			if (!TextUtils.isEmpty(campaign)) {
				AppLogEvent.getInstance().log("CONNECT_CAMPAIGN_" + campaign + "_" + selectedServer.getCountryCode());
			}

		} else {
			// choice fast servers
			if (fastServers != null) {
				// Best choice hands the fast controller no server, the same call connectFastServer
				// makes for the optimal location, and switches the saved mode to fast.
				fastVpnController.setServer(null);
				fastVpnController.connect();
				appPreference.setFastServer(true);
				// user source
				if (selectedFastServer == null) {
					// With no fast server picked, this returns before the CONNECT_BEST_CHOICE
					// event and before the random-server flag is set.
					return;
				}

				if (selectedFastServer.getCountryCode() != null) {
					AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE" + firstSource + "_" + selectedFastServer.getCountryCode());
					AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE" + networkCountry + "_" + selectedFastServer.getCountryCode());
				}

			} else if (serverList != null) {
				// nextInt(size) yields an index from 0 to size - 1; with 5 servers that is 0 to 4.
				maxLocation = serverList.size() - 1;
				randomNum = 0;
				if (serverList.size() > 0) {
					randomNum = rand.nextInt((maxLocation - 0) + 1);
				}
				vpnManager.connect(MainActivity.this, serverList.get(randomNum));
				// user source
				if (selectedServer == null) {
					return;
				}
				if (selectedServer.getCountryCode() != null) {
					AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE" + firstSource + "_" + selectedServer.getCountryCode());
					AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE" + networkCountry + "_" + selectedServer.getCountryCode());
				}

			} else if (backupServers != null) {
				maxLocation = backupServers.size() - 1;
				randomNum = 0;
				if (backupServers.size() > 0) {
					randomNum = rand.nextInt((maxLocation - 0) + 1);
				}
				vpnManager.connect(MainActivity.this, backupServers.get(randomNum));
				// user source
				if (selectedServer == null) {
					return;
				}
				if (selectedServer.getCountryCode() != null) {
					AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE" + firstSource + "_" + selectedServer.getCountryCode());
					AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE" + networkCountry + "_" + selectedServer.getCountryCode());
				}
			}

			AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE");
			// set random server
			AppPreference.get(this).setRandomServer(true);
		}
	}

	/**
	 * Fast-controller counterpart of connectRandomServer with the same source and campaign
	 * mapping. It always logs CONNECT_SERVERS_FAST before choosing between a concrete server and
	 * best choice.
	 */
	private void connectFastServer() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String networkCountry = "";
		if (telephonyManager != null) {
			networkCountry = telephonyManager.getNetworkCountryIso();
		}
		String firstSource = AppConfig.getInstance().getSource();
		String campaign = AppConfig.getInstance().getCampaign();
		// organic
		if (firstSource.equalsIgnoreCase("google-play")) {
			firstSource = "ORGANIC";
		}

		// ads
		if (firstSource.equalsIgnoreCase("google")) {
			firstSource = "ADS";
		}

		if (!TextUtils.isEmpty(campaign)) {
			if (campaign.toLowerCase().contains(getPackageName().toLowerCase())) {
				campaign = campaign.substring(0, campaign.toLowerCase().indexOf(getPackageName().toLowerCase()));
			}

			if (campaign.equalsIgnoreCase("not-set")) {
				campaign = "";
			}
		}

		showConnecting();
		rateCheckPending = true;
		connecting = true;

		AppLogEvent.getInstance().log("CONNECT_SERVERS_FAST");
		// choice fast servers
		if (selectedFastServer != null) {
			// A non-empty name decides by itself. With an empty name, the saved current-server
			// name decides instead: anything but the optimal string still connects to
			// selectedFastServer with the random flag cleared.
			if (!TextUtils.isEmpty(selectedFastServer.getName())) {
				if (!selectedFastServer.getName().equalsIgnoreCase(getString(R.string.optimal_location))) {
					fastVpnController.setServer(selectedFastServer);
					fastVpnController.connect();
					AppPreference.get(this).setRandomServer(false);
					// user source
					AppLogEvent.getInstance().log("CONNECT_SOURCE_" + firstSource + "_" + selectedFastServer.getCountryCode());
					AppLogEvent.getInstance().log("CONNECT_COUNTRY_" + networkCountry + "_" + selectedFastServer.getCountryCode());
					if (!TextUtils.isEmpty(campaign)) {
						AppLogEvent.getInstance().log("CONNECT_CAMPAIGN_" + campaign + "_" + selectedFastServer.getCountryCode());
					}
				} else {
					fastVpnController.setServer(null);
					fastVpnController.connect();
					AppPreference.get(this).setRandomServer(true);
					AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE");
				}
			} else {
				if (!AppPreference.get(this).getCurrentServer().equalsIgnoreCase(getString(R.string.optimal_location))) {
					fastVpnController.setServer(selectedFastServer);
					fastVpnController.connect();
					AppPreference.get(this).setRandomServer(false);
					// user source
					AppLogEvent.getInstance().log("CONNECT_SOURCE_" + firstSource + "_" + selectedFastServer.getCountryCode());
					AppLogEvent.getInstance().log("CONNECT_COUNTRY_" + networkCountry + "_" + selectedFastServer.getCountryCode());
					if (!TextUtils.isEmpty(campaign)) {
						AppLogEvent.getInstance().log("CONNECT_CAMPAIGN_" + campaign + "_" + selectedFastServer.getCountryCode());
					}
				} else {
					fastVpnController.setServer(null);
					fastVpnController.connect();
					AppPreference.get(this).setRandomServer(true);
					AppLogEvent.getInstance().log("CONNECT_BEST_CHOICE");
				}
			}

		} else {
			// With no fast pick, it connects as best choice and sets the random flag, but logs no
			// CONNECT_BEST_CHOICE event.
			fastVpnController.setServer(null);
			fastVpnController.connect();
			AppPreference.get(this).setRandomServer(true);
		}


	}

	/**
	 * The button stays disabled until updateUiConnected, updateUiDisconnected or the timeout
	 * re-enables it.
	 */
	private void showConnecting() {
		btnConnect.setEnabled(false);
		showLoader();
		startConnectTimeout();
	}

	private void showLoader() {
		mPointToLineRotate.setVisibility(View.VISIBLE);
	}

	/**
	 * Hiding the loader also cancels the pending connect timeout, which is how any status repaint
	 * stops the 20 s countdown.
	 */
	private void hideLoader() {
		mPointToLineRotate.setVisibility(View.GONE);
		hideConnectingIndicator();
	}

	private void hideConnectingIndicator() {
		uiHandler.removeCallbacks(connectTimeout);
	}

	/**
	 * Removing first keeps a single pending timeout, so repeated connects count 20000 ms from the
	 * latest attempt.
	 */
	private void startConnectTimeout() {
		uiHandler.removeCallbacks(connectTimeout);
		uiHandler.postDelayed(connectTimeout, 20000);
	}

	/**
	 * The confirmation dialog was created in setupViews; this only logs the click and shows it.
	 */
	private void showDisconnectConfirm() {
		AppLogEvent.getInstance().log("CLICK_DISCONNECT_VPN");
		disconnectDialog.showDialog();
	}

	/**
	 * Ends only the VpnManager tunnel, then opens the traffic report; disconnectFast below does
	 * the same for the fast controller.
	 */
	public void disconnect() {
		AppLogEvent.getInstance().log("USER_DISCONNECT_VPN");
		vpnManager.disconnect(MainActivity.this);
		openDisconnectedReport();
	}


	public void disconnectFast() {
		AppLogEvent.getInstance().log("USER_DISCONNECT_VPN");
		fastVpnController.disconnect();
		openDisconnectedReport();

	}

	/**
	 * Traffic figures come from the controller that matches the saved fast-server flag. When that
	 * controller has no TrafficInfo, upload and download stay null in the bundle. Country and time
	 * values are the ones last written by updateUiConnected, the ticker or updateUiDisconnected.
	 */
	private void openDisconnectedReport() {
		TrafficInfo info = vpnManager.getTrafficInfo();
		TrafficInfo fastInfo = fastVpnController.getTrafficInfo();
		String download = null, upload = null;

		if (info != null || fastInfo != null) {
			if (appPreference.getFastServer()) {
				if (fastInfo != null) {
					upload = fastInfo.getUpload();
					download = fastInfo.getDownload();
				}
			} else {
				if (info != null) {
					upload = info.getUpload();
					download = info.getDownload();
				}

			}
		}

		Bundle bundle = new Bundle();
		bundle.putString("upload_data", upload);
		bundle.putString("download_data", download);
		bundle.putString("country_name", countryName);
		bundle.putString("country_code", countryCode);
		bundle.putString("time_used", timeUsed);
		startActivity(
				new Intent(this, DisconnectedReportActivity.class).putExtras(bundle)
		);

		// Clears auto_connect on the activity's intent after a user disconnect.
		getIntent().putExtra("auto_connect", false);
	}


	/**
	 * Besides the visuals, it captures the final elapsed time from the active controller, so a
	 * report opened next carries the session's last value.
	 */
	private void updateUiDisconnected() {
		hideLoader();

		ivBtnConnect.setBackgroundResource(R.drawable.btn_home_noconnected);
		if (AppPreference.get(this).getFastServer()) {
			timeUsed = fastVpnController.getTimeUsed();
		} else {
			timeUsed = vpnManager.getTimeUsed();
		}
		btnConnect.setEnabled(true);

		tvStatusConnected.setText(Html.fromHtml(getString(R.string.text_home_status_not_connected)));
		ivStatusConnect.setImageResource(R.drawable.ic_status_not_protected);
		tvStatusConnected2.setText(Html.fromHtml(getString(R.string.text_home_status_not_connected2)));
		ivStatusConnect2.setImageResource(R.drawable.ic_status_not_protected);
	}

	/**
	 * Paints the connected state, starts the elapsed-time ticker, may charge coins for a premium
	 * server, records country details for the report, and then shows either the always-on dialog,
	 * the rate prompt or the interstitial.
	 */
	private void updateUiConnected() {
		hideLoader();
		ivBtnConnect.setBackgroundResource(R.drawable.btn_home_connected);
		btnConnect.setEnabled(true);

		startStatusTicker();

		appPreference.setConnectedVpn(true);
		VpnServerInfo vpnServerInfo = vpnManager.getCurrentServer();
		ServerInfo fastServerInfo = fastVpnController.getCurrentServer();



		// user reward
		int rewardCoins = AppPreference.get(this).getRewardPoint();
		// 100 coins are deducted only when every condition holds. The fast pick and the live fast
		// server both exist, each has a name and an IP, the balance is at least 100, and the pick
		// is not optimal. The random flag is off, fast mode is on, the pick is premium, and the
		// live IP differs from the last saved one. For example, 230 becomes 130 on a new IP, but
		// reconnecting to the same IP is free.
		if (selectedFastServer != null && fastServerInfo != null) {
			Log.i(logTag, "updateUiConnected: " + fastServerInfo.getIp());
			boolean isNotConnectedBefore = true;
			if (selectedFastServer.getName() != null && fastServerInfo.getIp() != null) {
				if (rewardCoins >= 100 && !selectedFastServer.getName().equalsIgnoreCase(getString(R.string.optimal_location))) {
					isNotConnectedBefore = !appPreference.getIpServer().equalsIgnoreCase(fastServerInfo.getIp());

					if (!AppPreference.get(this).getRandomServer() && appPreference.getFastServer()) {
						if (selectedFastServer.isPremium()) {
							if (isNotConnectedBefore) {
								AppPreference.get(this).setRewardPoint(rewardCoins - 100);
								appPreference.setChooseServer2(false);
								Toast.makeText(this, getString(R.string.text_message_connected_coins), Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}

		}

		// With no current server on either controller the report shows BEST and the
		// optimal-location name.
		if (vpnServerInfo == null && fastServerInfo == null) {
			countryCode = "BEST";
			countryName = getString(R.string.optimal_location);
		} else {
			if (appPreference.getFastServer()) {
				if (fastServerInfo != null) {
					if(!fastServerInfo.isPremium()){
                        // For a non-premium fast server with an empty name, the saved
                        // current-server name is used instead.
                        if(TextUtils.isEmpty(fastServerInfo.getName())){
                            countryName = AppPreference.get(this).getCurrentServer();
                        } else {
                            countryName = fastServerInfo.getName();
                        }
					} else {
						countryName = fastServerInfo.getName();
					}

					countryCode = fastServerInfo.getCountryCode();
					// Saving the IP here, after the comparison above, is what makes the next
					// connect to the same IP free of charge.
					appPreference.setIpServer(fastServerInfo.getIp());
				} else {
					countryName = null;
					countryCode = null;
				}


			} else {
				if (vpnServerInfo != null) {
					countryName = vpnServerInfo.getServerName();
					countryCode = vpnServerInfo.getCountryCode();
				} else {
					countryName = null;
					countryCode = null;
				}
			}

		}

		tvStatusConnected.setText(Html.fromHtml(getString(R.string.text_home_status_connected)));
		ivStatusConnect.setImageResource(R.drawable.ic_status_protected);
		tvStatusConnected2.setText(Html.fromHtml(getString(R.string.text_home_status_connected2)));
		ivStatusConnect2.setImageResource(R.drawable.ic_status_protected);

		// hide on second vpn connected
		int showDialog = appPreference.getShowDialogAlways();
		// The counter is saved incremented, but showDialog holds the value from before. A stored 0
		// gives 0, so the first connect ever shows the always-on dialog. A stored 3 saves 4 and
		// gives 3, so the rate gate runs instead.
		appPreference.setShowDialogAlways(++showDialog);
		showDialog = showDialog - 1;
		if (showDialog == 0 && !isFinishing()) {
			vpnManager.showAlwaysOnDialog(MainActivity.this, appPreference.getConnectedVpn());
		}

		if (showDialog != 0) {
			AdGate.with(new RateAdCallback(this, "delay_show_rate", 10, 12) {
				@Override
				public void onShow() {
					// The exit rate dialog shows only for an unrated user with an attempt still
					// pending, and the attempt is cleared so later repaints do not re-prompt.
					if (rateCheckPending && !AppPreference.get(MainActivity.this).isRated()) {
						exitRateDialog.showDialog(false);
						rateCheckPending = false;
					}
					markShown();
				}

				@Override
				public void onSkip() {

				}
			}).check();
		}

		// The connect interstitial shows on every connected repaint when loaded and the device is
		// online; onResume reloads it afterwards.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			if (AppUtils.isConnected(this)) {
				interstitialAd.show();
			}
		}

	}

	/**
	 * Stopping first keeps one ticker chain; the first tick comes after one second.
	 */
	private void startStatusTicker() {
		stopStatusTicker();
		uiHandler.postDelayed(statusTicker, 1000);
	}

	private void stopStatusTicker() {
		uiHandler.removeCallbacks(statusTicker);
	}

	private void openSelectLocation() {
		if (!AppUtils.isConnected(this) && !isFinishing()) {
			noNetworkDialog.showDialog();
			return;
		}

		// Only VpnManager's current server is passed; null goes through as the extra when it has
		// none.
		String currentCountry = (vpnManager.getCurrentServer() != null) ? vpnManager.getCurrentServer().getCountryName() : null;

		startActivity(
				new Intent(this, SelectLocationActivity.class)
						.putExtra("current_server", currentCountry)
		);
	}

	/**
	 * Sets up the drawer menu list, registers the connectivity receiver, and builds the retry
	 * callback used by connectTimeout.
	 */
	private void setupViews() {
		disconnectDialog = new DisconnectVpnDialog(this);
		menuItemListener = menuId -> onMenuItemSelected(menuId);
		drawerAdapter = new DrawerMenuAdapter(this, menuItemListener);
		drawerAdapter.setItems(menuItems);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		viewDrawerMenu.setLayoutManager(layoutManager);
		viewDrawerMenu.addItemDecoration(new MenuDividerDecoration(this, 0));
		viewDrawerMenu.setAdapter(drawerAdapter);

		// Registered here and not in onStart, so network loss is handled for the activity's whole
		// life until onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, intentFilter);

		// A retry always goes to best choice: the saved current server is reset to the optimal
		// string and the status view is cleared. showConnecting rearms the 20 s timeout for the
		// new attempt.
		connectCallback = new ConnectDialog.ConnectCallback() {
			@Override
			public void onConnect() {
				Random rand = new Random();
				if (fastServers != null) {
					fastVpnController.setServer(null);
					fastVpnController.connect();
					appPreference.setFastServer(true);
				} else if (serverList != null) {
					int maxLocation = serverList.size() - 1;
					int randomNum = 0;
					if (serverList.size() > 0) {
						randomNum = rand.nextInt((maxLocation - 0) + 1);
					}
					vpnManager.connect(MainActivity.this, serverList.get(randomNum));
				} else if (backupServers != null) {
					int maxLocation = backupServers.size() - 1;
					int randomNum = 0;
					if (backupServers.size() > 0) {
						randomNum = rand.nextInt((maxLocation - 0) + 1);
					}
					vpnManager.connect(MainActivity.this, backupServers.get(randomNum));
				}
				showConnecting();
				AppPreference.get(MainActivity.this).setRandomServer(true);
				AppPreference.get(MainActivity.this).setCurrentServer(getString(R.string.optimal_location));
				statusCountryView.setCountry(null);
			}
		};
	}

	/**
	 * The list order here is the order handed to the drawer adapter.
	 */
	private void initMenuItems() {
		menuItems = new ArrayList<>();
		menuItems.add(new MenuItem2(MENU_CHECK_IP, R.drawable.ic_menu_checkip, getString(R.string.text_menu_check_ip), false));
		menuItems.add(new MenuItem2(MENU_SPEED_TEST, R.drawable.ic_menu_speedtest, getString(R.string.text_menu_speed_test), false));
		menuItems.add(new MenuItem2(MENU_NETWORK_PROTECTOR, R.drawable.ic_menu_wifisecure, getString(R.string.text_menu_network_protector), false));
		menuItems.add(new MenuItem2(MENU_NETWORK_BOOSTER, R.drawable.ic_menu_wifisbooster, getString(R.string.text_menu_network_booster), false));
		menuItems.add(new MenuItem2(MENU_SETTINGS, R.drawable.ic_menu_setting, getString(R.string.text_menu_settings), false, true));
		// The always-on entry is added only on API levels above M, that is from API 24.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			menuItems.add(new MenuItem2(MENU_ALWAYS_ON_VPN, R.drawable.ic_menu_always_on, getString(R.string.menu_always_on_vpn), false));
		}
		menuItems.add(new MenuItem2(MENU_FAQ, R.drawable.ic_menu_faq, getString(R.string.text_menu_faq), false));
		menuItems.add(new MenuItem2(MENU_IMPROVE, R.drawable.ic_menu_improve, getString(R.string.text_menu_help_us_improve), false));
		menuItems.add(new MenuItem2(MENU_RATE, R.drawable.ic_menu_rate, getString(R.string.text_menu_rate), false));
		menuItems.add(new MenuItem2(MENU_SHARE, R.drawable.ic_menu_share, getString(R.string.text_menu_share), false));
	}

	/**
	 * AdGate decides under the key "main_activity_update_dlg" whether to run the release check.
	 * Its result arrives in a callback that may fire after the activity is gone, hence the
	 * destroyed and finishing checks.
	 */
	private void checkForUpdate() {
		AdGate.with(new AdCallback(this, "main_activity_update_dlg", 1) {
			@Override
			public void onShow() {
				LatestRelease.getInstance().check(MainActivity.this, new LatestReleaseCallback() {
					@Override
					public void onNoRelease() {

					}

					@Override
					public void onRelease(ReleaseInfo releaseInfo) {
						// Returns once the activity is destroyed, so no dialog is created on it.
						if (isDestroyed()) return;
						if (LatestRelease.isNewRelease(MainActivity.this, releaseInfo)) {
							if (!isFinishing()) {
								// The dialog is created on the first new release and later
								// re-shown unless already visible.
								if (updateDialog == null) {
									updateDialog = new UpdateDialog(MainActivity.this);
									updateDialog.showDialog();
								} else {
									if (updateDialog.isDialogShowing()) {
										return;
									}
									updateDialog.showDialog();
								}
							}
						}
					}

					@Override
					public void onError(Throwable error) {

					}
				});
				markShown();
			}

			@Override
			public void onSkip() {

			}
		}).check();

	}

	/**
	 * Every handled id logs an event and then closes the drawer; an id not listed only closes the
	 * drawer.
	 */
	private void onMenuItemSelected(int menuId) {
		switch (menuId) {
			case MENU_CHECK_IP:
				AppLogEvent.getInstance().log("CLICK_MENU_CHECK_IP");
				openCheckIp();
				break;
			case MENU_SPEED_TEST:
				AppLogEvent.getInstance().log("CLICK_MENU_SPEED_TEST");
				requestLocationThenOpen(ActionRunner.ACTION_SPEED_TEST);
				break;
			case MENU_NETWORK_PROTECTOR:
				AppLogEvent.getInstance().log("CLICK_MENU_NETWORK_PROTECTOR");
				requestLocationThenOpen(ActionRunner.ACTION_PROTECTOR);
				break;
			case MENU_NETWORK_BOOSTER:
				AppLogEvent.getInstance().log("CLICK_MENU_NETWORK_OPTIMIZE");
				requestLocationThenOpen(ActionRunner.ACTION_BOOSTER);
				break;
			case MENU_SETTINGS:
				AppLogEvent.getInstance().log("CLICK_MENU_SETTINGS");
				startActivity(new Intent(this, SettingsActivity.class));
				break;
			case MENU_ALWAYS_ON_VPN:
				AppLogEvent.getInstance().log("CLICK_MENU_ALWAYS_ON_VPN");
				if (!isFinishing()) {
					vpnManager.showAlwaysOnDialog(MainActivity.this, appPreference.getConnectedVpn());
				}
				break;
			case MENU_FAQ:
				AppLogEvent.getInstance().log("CLICK_MENU_FAQ");
				startActivity(new Intent(this, FAQActivity.class));
				break;
			case MENU_IMPROVE:
				AppLogEvent.getInstance().log("CLICK_MENU_HELP");
				LinkOpener.open(this,
						"aHR0cHM6Ly9ob29rcy5zbGFjay5jb20vc2VydmljZXMvVEYwTU0zRDMyL0JGMlJSQzFBQS9BM080dU1Zb2hWSllvRXNyenFYR295Wlo=");
				break;
			// The market opens and the app is saved as rated right away, whatever the user does in
			// the store.
			case MENU_RATE:
				AppLogEvent.getInstance().log("CLICK_MENU_RATE");
				DelayHelper.schedule(this, 1500);
				AppUtils.openMarket(this, getPackageName());
				AppPreference.get(this).rateApp();
				break;

			// The share text is the store listing link built from this app's package name.
			case MENU_SHARE:
				AppUtils.shareChooser(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
				break;
		}

		drawer.closeDrawer(GravityCompat.START);
	}

	private void openSpeedTestFromMenu() {
		openSpeedTest();
	}

	/**
	 * Offline, it shows the no-network dialog once and returns; the check-IP and boost openers
	 * below follow the same rule.
	 */
	private void openSpeedTest() {
		if (!AppUtils.isConnected(this) && !isFinishing()) {
			if (noNetworkDialog.isDialogShowing()) return;
			noNetworkDialog.showDialog();
			return;
		}

		AppUtils.openSpeedTest(this);
	}

	private void openCheckIp() {
		if (!AppUtils.isConnected(this) && !isFinishing()) {
			if (noNetworkDialog.isDialogShowing()) return;
			noNetworkDialog.showDialog();
			return;
		}

		AppUtils.openCheckIp(this);
	}

	private void openWifiBoostAction(int action) {
		if (!AppUtils.isConnected(this) && !isFinishing()) {
			if (noNetworkDialog.isDialogShowing()) return;
			noNetworkDialog.showDialog();
			return;
		}

		AppUtils.openWifiBoostAction(this, action);
	}

	/**
	 * ActionRunner runs the chosen action and reports back through onFeatureAdClosed with the
	 * activity it used; any exception while starting is printed and the feature does not open.
	 */
	private void openFeatureWithAd(int action) {
		if (getApplicationContext() == null) {
			return;
		}
		if (!AppUtils.isConnected(this) && !isFinishing()) {
			noNetworkDialog.showDialog();
			return;
		}

		try {
			ActionRunner.getInstance().setAction(action)
					.setEnabled(true)
					.setOnFinishListener((act, showed, loaded) -> onFeatureAdClosed(action, act, showed, loaded))
					.start(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the feature before finishing the activity ActionRunner handed back.
	 */
	private void onFeatureAdClosed(int action, Activity act, boolean showed, boolean loaded) {
		openFeature(action);
		act.finish();
	}

	/**
	 * Only the booster and protector actions open a screen; opening the booster also sets
	 * boosterOpened.
	 */
	private void openFeature(int action) {
		switch (action) {
			case ActionRunner.ACTION_BOOSTER:
				Intent intent = new Intent(MainActivity.this, WifiBoosterResultActivity.class);
				boosterOpened = true;
				startActivity(intent);
				break;
			case ActionRunner.ACTION_PROTECTOR:
				startActivity(new Intent(MainActivity.this, WifiProtectorActivity.class));
				break;
		}
	}

	// ACTION_SPEED_TEST opens the speed test; any other action goes to the wifi tools.
	private void requestLocationThenOpen(int action) {
		// Each request replaces permissionRequest, which onRequestPermissionsResult reads.
		// Granted, denied and never-ask-again all lead to the same screen, so the location
		// permission is asked for but not required.
		permissionRequest = new PermissionRequest()
				.with(this, Manifest.permission.ACCESS_COARSE_LOCATION)
				.setCallback(new PermissionCallback() {
					@Override
					public void onGranted() {
						if (action == ActionRunner.ACTION_SPEED_TEST) {
							openSpeedTestFromMenu();
						} else {
							openWifiBoostAction(action);
						}

					}

					@Override
					public void onDenied() {
						if (action == ActionRunner.ACTION_SPEED_TEST) {
							openSpeedTestFromMenu();
						} else {
							openWifiBoostAction(action);
						}
					}

					@Override
					public void onNeverAskAgain() {
						if (action == ActionRunner.ACTION_SPEED_TEST) {
							openSpeedTestFromMenu();
						} else {
							openWifiBoostAction(action);
						}
					}
				});

		new PermissionRequester(permissionRequest).request(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only PermissionRequester.REQUEST_CODE is routed. permissionRequest holds the latest
		// request, so a result reaches the most recent callback.
		if (requestCode == PermissionRequester.REQUEST_CODE) {
			if (permissionRequest != null) {
				PermissionResultHandler.handleRequestResult(this, permissions, grantResults, permissionRequest.getCallback());
			}
		}
	}

	/**
	 * At most one action runs, in this order: location picker, booster, protection, check IP,
	 * auto-connect, auto-boost. auto_connect opens the location picker rather than connecting
	 * directly.
	 */
	private void handleIntent(Intent intent) {
		if (intent == null) return;
		try {
			boolean selectLocation = intent.getBooleanExtra("action_vpn_server", false);
			boolean wifiBooster = intent.getBooleanExtra("action_wifi_booster", false);
			boolean wifiProtection = intent.getBooleanExtra("action_wifi_protection", false);
			boolean checkIp = intent.getBooleanExtra("action_check_ip", false);
			boolean autoConnect = intent.getBooleanExtra("auto_connect", false);
			boolean autoBoost = intent.getBooleanExtra("auto_boost", false);

			if (selectLocation) {
				onClickedSelectLocation();
				return;
			}

			if (wifiBooster) {
				openFeatureWithAd(ActionRunner.ACTION_BOOSTER);
				return;
			}

			if (wifiProtection) {
				openFeatureWithAd(ActionRunner.ACTION_PROTECTOR);
				return;
			}

			if (checkIp) {
				openCheckIp();
				return;
			}

			// An auto-connect intent leads to the picker, whose SelectLocationEvent can then
			// connect.
			if (autoConnect) {
				onClickedSelectLocation();
				return;
			}

			// Only from API 26 does this path ask for location first; onNewIntent opens the
			// booster directly on lower levels.
			if (autoBoost && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				requestLocationThenOpen(ActionRunner.ACTION_BOOSTER);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each event is sent only while its AppConfig flag says it has not been sent yet.
	 */
	private void sendStartupEvents() {
		sendFirstEvent();
		sendTimedEvent();
		sendThirdEvent();
	}

	private void sendFirstEvent() {
		if (!AppConfig.getInstance().isFirstEventSent()) {
			EventLogger.with(this).setType(0).send();
		}
	}

	/**
	 * The second event is sent with a 5 s delay.
	 */
	private void sendTimedEvent() {
		if (!AppConfig.getInstance().isTimedEventSent()) {
			EventLogger.with(this)
					.setType(1)
					.setDelay(5, TimeUnit.SECONDS)
					.send();
		}
	}

	private void sendThirdEvent() {
		if (!AppConfig.getInstance().isThirdEventSent()) {
			EventLogger.with(this).setType(2).send();
		}
	}

	private void checkPlayServices() {
		int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
		// SUCCESS starts the messaging service through the same onActivityResult path as request
		// 1999 with RESULT_OK.
		if (code == ConnectionResult.SUCCESS) {
			onActivityResult(
					1999,
					Activity.RESULT_OK, null);
		}
	}

	/**
	 * Each loader returns early when its live flag is off, leaving its ad field null.
	 */
	private void setupAds() {
		loadNativeAd();
		loadInterstitialAd();
		loadSelectCountryAd();
	}

	/**
	 * The unit id is the RemoteConfig value when present, else the built-in default. The container
	 * becomes visible once an ad loads.
	 */
	private void loadNativeAd() {
		try {
			RemoteConfig remoteConfig = RemoteConfig.getInstance();
			// When the flag is off, nativeAd stays null and onResume skips its reload.
			if (!remoteConfig.isAdLive("nt_home_live")) {
				return;
			}
			AdMobNativeOptions adMobNativeOptions = new AdMobNativeOptions.Builder()
					.setEnabled(remoteConfig.isAdEnabled("nt_home_live"))
					.setAdUnitId(remoteConfig.getString("nt_home", "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzM1MDQ5NTkyMjE="))
					.setDeviceList(AdUtil.getTestDeviceList()).build();

			nativeAd = new MatrixNativeAd.Builder(this)
					.setAdMobOptions(adMobNativeOptions)
					.setAdPriority(remoteConfig.getAdPriority("p_nt_home"))
					.setAdPlacementName("home")
					.setAdView(layoutAdContainer, new AdViewListener(this))
					.setTemplateStyle(TemplateStyle.BANNER_2)
					.setListener(new NativeAdListener() {
						@Override
						public void onAdLoaded(GenericNativeAd result) {
							super.onAdLoaded(result);
							layoutAdContainer.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAdFailedToLoad(GenericNativeAd result, Channel channel, String adPlacementName, int errorCode) {
							super.onAdFailedToLoad(result, channel, adPlacementName, errorCode);
							// Only a failure with this error code hides the container; other
							// failures leave it as it is.
							if (errorCode == 20181214) {
								layoutAdContainer.setVisibility(View.GONE);
							}
						}
					}).build();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The interstitial is only built here, with no load call; onResume's reload check performs the
	 * first load.
	 */
	private void loadInterstitialAd() {
		if (!RemoteConfig.getInstance().isAdLive("it_vpn_connect_live")) {
			return;
		}
		AdMobInterstitialOptions adOptions = new AdMobInterstitialOptions.Builder()
				.setEnabled(RemoteConfig.getInstance().isAdEnabled("it_vpn_connect_live"))
				.setAdUnitId(RemoteConfig.getInstance().getString("it_vpn_connect", "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzMxMzMzNzAyMzA="))
				.setDeviceList(AdUtil.getTestDeviceList()).build();
		interstitialAd = new MatrixInterstitialAd.Builder(this)
				.setAdMobOptions(adOptions)
				.setAdPriority(RemoteConfig.getInstance().getAdPriority("p_it_vpn_connect"))
				.setAdPlacementName("vpn_connected")
				.setListener(new InterstitialListener())
				.build();
	}

	/**
	 * Unlike the connect interstitial, this ad is loaded immediately, so it can be ready for the
	 * first picker tap.
	 */
	private void loadSelectCountryAd() {
		if (!RemoteConfig.getInstance().isAdLive("it_select_country_live")) {
			return;
		}
		AdMobInterstitialOptions adOptions = new AdMobInterstitialOptions.Builder()
				.setEnabled(RemoteConfig.getInstance().isAdEnabled("it_select_country_live"))
				.setAdUnitId(RemoteConfig.getInstance().getString("it_select_country", "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzg0NjU1ODc5NjA="))
				.setDeviceList(AdUtil.getTestDeviceList()).build();

		selectCountryAd = new MatrixInterstitialAd.Builder(this)
				.setEnabled(RemoteConfig.getInstance().isAdLive("it_select_country_live"))
				.setAdMobOptions(adOptions)
				.setAdPriority(RemoteConfig.getInstance().getAdPriority("p_it_select_country"))
				.setAdPlacementName("select_country")
				.build();
		selectCountryAd.load();
	}

	private void setupExitDialog() {
		List<ExitCheckinItemBuilder> items = new ArrayList<>();
		items.add(
				new ExitCheckinItemBuilder(MainActivity.this)
						.setTitle(getString(R.string.text_forget_checkin))
						.setButtonText("Check-in")
						.setOnClick(() -> openCoins())
						.setColor(R.color.color_blue)
		);
		int day = TimeUtils.getDayOfMonth();
		// The check-in row appears only when today's day of month differs from the saved check-in
		// day and coins are live. For example, a last check-in on day 14 and today on day 15 shows
		// it.
		boolean isCheckin = (day != AppPreference.get(this).getDayCheckinBefore() && RemoteConfig.getInstance().isEnabled("reward_coins_live"));
		ExitDialogConfig exitConfig = new ExitDialogConfig.Builder()
				.setStyle(1)
				.setAdViewListener(new AdViewListener(this))
				.setNativeAdBuilder(buildExitNativeAd())
				.setCheckinItems(!isCheckin ? null : items)
				.setMessage(getString(R.string.exa_text_activity_exit_2))
				.setMaxCount(6)
				.setCancelable(false)
				.setAutoDismiss(true)
				.build();
		// The manager creates a new dialog from this config on each resume; the result replaces
		// the previous exitDialog.
		exitDialog = ExitDialogManager.getInstance().create(this, exitConfig);
	}

	private void openCoins() {
		startActivity(new Intent(this, CoinsActivity.class));
	}

	/**
	 * Returns null when the exit native ad is off. Otherwise it returns an unbuilt builder for
	 * ExitDialogConfig.
	 */
	private MatrixNativeAd.Builder buildExitNativeAd() {
		if (!RemoteConfig.getInstance().isAdLive("nt_exit_app_live")) {
			return null;
		}
		AdMobNativeOptions adOptions = new AdMobNativeOptions.Builder()
				.setEnabled(RemoteConfig.getInstance().isAdEnabled("nt_exit_app_live"))
				.setAdUnitId(RemoteConfig.getInstance().getString("nt_exit_app", "Y2EtYXBwLXB1Yi0zMzkyNTc1MjczNzYyMzkyLzc3ODE1NzA5OTk="))
				.setDeviceList(AdUtil.getTestDeviceList()).build();
		return new MatrixNativeAd.Builder(this)
				.setAdMobOptions(adOptions)
				.setAdPriority(RemoteConfig.getInstance().getAdPriority("p_nt_exit_app"))
				.setTemplateStyle(TemplateStyle.INFEED_3_NEW)
				.setAdPlacementName("exit_app");
	}

	/**
	 * Refreshes timeUsed once a second from the controller that matches the saved fast-server
	 * flag, so a report always gets a recent value.
	 */
	class StatusTicker implements Runnable {
		@Override
		public void run() {
			if (AppPreference.get(MainActivity.this).getFastServer()) {
				timeUsed = fastVpnController.getTimeUsed();
			} else {
				timeUsed = vpnManager.getTimeUsed();
			}

			// Reposting from inside run keeps the chain alive until the Runnable is removed.
			uiHandler.postDelayed(this, 1000);
		}
	}

	/**
	 * Turns device network changes into EventBus ConnectionChangedEvent posts and keeps the UI and
	 * tunnels consistent with the network.
	 */
	class ConnectivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state
			// at once; skipping it keeps registration from looking like a change.
			if (isInitialStickyBroadcast()) {
				return;
			}

			// On loss, the screen shows disconnected, both tunnels are torn down, and the
			// no-network dialog shows unless already visible.
			if (!AppUtils.isConnected(MainActivity.this)) {
				EventBus.getDefault().post(new ConnectionChangedEvent().setConnected(false));
				updateUiDisconnected();

				if (fastVpnController.isConnected()) {
					fastVpnController.disconnect();
				}


				if (VpnManager.isConnected()) {
					btnConnect.setEnabled(true);
					vpnManager.disconnect(MainActivity.this);
				}
				if (!noNetworkDialog.isDialogShowing() && !isFinishing()) {
					noNetworkDialog.showDialog();
				}
			} else {
				// On recovery only the event is posted and the dialog dismissed; nothing
				// reconnects automatically.
				EventBus.getDefault().post(new ConnectionChangedEvent().setConnected(true));
				if (noNetworkDialog.isDialogShowing() && !isFinishing()) {
					noNetworkDialog.dismissDialog();
				}
			}
		}
	}


}
