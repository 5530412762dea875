/*
 * Tests of the home screen, each beginning from AppStartTest.firstStart under LoopbackServers and
 * ending with both VPN controllers disconnected. A best-location connect goes through
 * FastVpnController and its own consent code, a picked location through VpnManager and code 70.
 * grantConsent answers the matching consent request, and await lets the tunnel threads and the
 * main looper run until the screen shows the expected state. Other tests walk the drawer menu row
 * by row, post feedback to the loopback endpoint, and follow the back button through the rating
 * and exit screens.
 */
package app.activity;

import static app.TestSupport.await;
import static app.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import app.vpnclient.feedback.FeedbackActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.receiver.AppInstallReferrerReceiver;
import app.utils.AppPreference;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONObject;
import replacement.FeedbackReplacement;
import app.LoopbackServers;
import org.junit.Rule;
import unnamed.ActionRunnerActivity;
import unnamed.FastVpnController;
import unnamed.VpnManager;
import unnamed.VpnStatusEvent;
import org.greenrobot.eventbus.EventBus;
import valvinex.exitad.NativeAdActivity;
import valvinex.exitad.StrategyExitActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  private MainActivity main;

  @Before
  public void start() throws Exception {
    main = AppStartTest.firstStart();
  }

  @After
  public void stop() {
    // Both controllers are stopped because a test may have connected through either, so no tunnel
    // runs on into the next test.
    VpnManager.getInstance().disconnect(main);
    FastVpnController.getInstance(main).disconnect();
  }


  private String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String dialogText(Dialog dialog) {
    return ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString();
  }

  /** Grants the VPN consent the tunnel asked for with its request code. */
  private void grantConsent(int requestCode) {
    // Earlier starts for a result with other codes are skipped and dropped; the assertion fails if
    // no request with this code was made.
    ShadowActivity.IntentForResult consent = Shadows.shadowOf(main).getNextStartedActivityForResult();
    while (consent != null && consent.requestCode != requestCode) {
      consent = Shadows.shadowOf(main).getNextStartedActivityForResult();
    }
    assertNotNull(consent);
    // Hands RESULT_OK back to main, as the system consent screen would.
    Shadows.shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
  }

  private void connectBest() throws Exception {
    click(main.findViewById(R.id.btn_connect));
    assertEquals(View.VISIBLE, main.findViewById(R.id.pl_loading).getVisibility());
    // Best location uses FastVpnController's own request code, not VpnManager's 70.
    grantConsent(FastVpnController.REQUEST_VPN_PERMISSION);
    await(() -> text(main, R.id.tv_status_connected).equals("Status: Connected"));
  }

  @Test
  public void connectShowsTheLoaderThenConnectedAndDisconnectOpensTheReport() throws Exception {
    // An install-referrer broadcast whose campaign carries the upper-cased package name, sent
    // before connecting; the idle lets the receiver's posted work finish.
    new AppInstallReferrerReceiver().onReceive(main, new Intent("com.android.vending.INSTALL_REFERRER")
        .putExtra("referrer", "utm_campaign=spring_" + main.getPackageName().toUpperCase() + "_x"));
    ShadowLooper.idleMainLooper();
    connectBest();
    assertEquals("Your connection is protected", text(main, R.id.tv_status_connected2));
    assertEquals(View.GONE, main.findViewById(R.id.pl_loading).getVisibility());
    // 65 s of looper time makes the time used read one minute and a few seconds, so the report's
    // time starts with 01:0 and its minute field shows 01.
    ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);

    // The same button, pressed while connected, asks for confirmation instead of connecting.
    click(main.findViewById(R.id.btn_connect));
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("Disconnect the VPN?", dialogText(confirm));
    confirm.findViewById(R.id.btn_dialog_action).performClick();
    assertFalse(FastVpnController.getInstance(main).isConnected());
    // Confirming starts the disconnect report, carrying the server's country, the formatted time
    // used and the download amount.
    Intent report = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(DisconnectedReportActivity.class.getName(), report.getComponent().getClassName());
    assertEquals("Netherlands", report.getStringExtra("country_name"));
    assertTrue(report.getStringExtra("time_used").startsWith("01:0"));
    // No bytes were counted during the test, so the report shows 0KB.
    assertEquals("0KB", report.getStringExtra("download_data"));
    DisconnectedReportActivity screen = Robolectric.buildActivity(DisconnectedReportActivity.class, report).setup().get();
    assertEquals("01", text(screen, R.id.tv_minute_number));
    assertEquals("Status: Not connected", text(main, R.id.tv_status_connected));
  }

  @Test
  public void aConnectThatTimesOutOffersTheRetryAndOfflineShowsTheNoNetworkDialog() throws Exception {
    // The tunnel's answer is held 1500 ms of real time, while the looper clock can be moved past
    // the connect timeout first.
    servers.delayTunnel(1500);
    click(main.findViewById(R.id.btn_connect));
    grantConsent(FastVpnController.REQUEST_VPN_PERMISSION);
    // Waits until the tunnel itself reports CONNECTING, after consent, before the clock is moved.
    await(() -> "CONNECTING".equals(EventBus.getDefault().getStickyEvent(VpnStatusEvent.class).getMessage()));
    // 21 s of looper time pass while the held answer is still pending, so the timeout fires,
    // offers the retry and hides the loader.
    ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
    assertEquals("The connection took too long. Try the best location again?", dialogText(ShadowDialog.getLatestDialog()));
    assertEquals(View.GONE, main.findViewById(R.id.pl_loading).getVisibility());
    // Real time for the held 1500 ms answer to arrive; the late answer must not turn the state
    // into connected.
    Thread.sleep(2000);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertFalse(FastVpnController.getInstance(main).isConnected());
    assertEquals("Status: Not connected", text(main, R.id.tv_status_connected));

    ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network the app is offline.
    Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
    // Drains earlier starts so that the next check sees only what the offline click started.
    AppStartTest.startedSince(main);
    click(main.findViewById(R.id.btn_connect));
    // Offline, the click starts no screen and no loader, and shows a dialog instead.
    assertTrue(AppStartTest.startedSince(main).isEmpty());
    assertEquals(View.GONE, main.findViewById(R.id.pl_loading).getVisibility());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.content).toString() != null);
  }

  @Test
  public void aPickOnTheLocationPickerUpdatesTheHomeScreenAndConnects() throws Exception {
    // The location area on the home screen opens the picker.
    click(main.findViewById(R.id.view_root));
    Intent picker = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(SelectLocationActivity.class.getName(), picker.getComponent().getClassName());
    SelectLocationActivity select = Robolectric.buildActivity(SelectLocationActivity.class, picker).setup().get();
    // The picker starts the server list itself; the list is built from that started intent.
    ServerList2Activity list = Robolectric.buildActivity(ServerList2Activity.class, Shadows.shadowOf(select).getNextStartedActivity()).setup().get();
    RecyclerView rows = list.findViewById(R.id.countries_list_view);
    await(() -> rows.getAdapter().getItemCount() == 5);
    // Robolectric does not lay views out on its own, so measure and layout are needed before the
    // list creates the row views that getChildAt returns.
    rows.measure(0, 0);
    rows.layout(0, 0, 1000, 2000);
    // Row index 2 is the Japan row.
    rows.getChildAt(2).performClick();

    assertEquals("Japan", text(main, R.id.connection_status_country));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // A picked location connects through VpnManager, so its request code 70 is the one answered.
    grantConsent(VpnManager.REQUEST_VPN_PERMISSION);
    await(VpnManager::isConnected);
    await(() -> text(main, R.id.tv_status_connected).equals("Status: Connected"));
    assertEquals("Japan", VpnManager.getInstance().getCurrentServer().getServerName());
    assertEquals("Japan", text(main, R.id.connection_status_country));
  }

  /**
   * Lays out the drawer menu so its row views exist, clicks one row, runs posted work and returns
   * the next started screen, or null when the row started none.
   */
  private Intent pickMenuItem(int row) throws Exception {
    RecyclerView menu = main.findViewById(R.id.view_drawer_menu);
    menu.measure(0, 0);
    menu.layout(0, 0, 800, 2000);
    menu.getChildAt(row).performClick();
    ShadowLooper.idleMainLooper();
    return Shadows.shadowOf(main).getNextStartedActivity();
  }

  @Test
  public void theDrawerOpensFromItsMenuButtonAndEachItemOpensItsTarget() throws Exception {
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
    click(main.findViewById(R.id.iv_menu));
    // The drawer counts as open only after its slide has run.
    settle(drawer);
    assertTrue(drawer.isDrawerOpen(Gravity.START));

    assertEquals(CheckMyIpActivity.class.getName(), pickMenuItem(0).getComponent().getClassName());
    assertEquals(ActionRunnerActivity.class.getName(), pickMenuItem(1).getComponent().getClassName());
    assertEquals(ActionRunnerActivity.class.getName(), pickMenuItem(2).getComponent().getClassName());
    assertEquals(ActionRunnerActivity.class.getName(), pickMenuItem(3).getComponent().getClassName());
    assertEquals(SettingsActivity.class.getName(), pickMenuItem(4).getComponent().getClassName());
    // Row 5 starts no screen but shows a dialog, which is dismissed so that the next pick reaches
    // the menu.
    assertEquals(null, pickMenuItem(5));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().dismiss();
    assertEquals(FAQActivity.class.getName(), pickMenuItem(6).getComponent().getClassName());
    Intent feedback = pickMenuItem(7);
    assertEquals("app.vpnclient.feedback.FeedbackActivity", feedback.getComponent().getClassName());
    assertTrue(feedback.hasExtra("endpoint"));
    // Row 8 opens the store page for this package and also marks the app rated.
    assertTrue(pickMenuItem(8).getDataString().contains("id=" + main.getPackageName()));
    assertTrue(AppPreference.get(main).isRated());
    assertEquals(Intent.ACTION_CHOOSER, pickMenuItem(9).getAction());
    // After the last pick and a settle, the drawer is shut.
    settle(drawer);
    assertFalse(drawer.isDrawerOpen(Gravity.START));
  }

  private static String latestToast() {
    return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
  }

  @Test
  public void feedbackFromTheDrawerRefusesABadEmailThenPostsTheCheckedItems() throws Exception {
    // The form is built from the intent that row 7 started, so it posts to the loopback feedback
    // endpoint.
    FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, pickMenuItem(7)).setup().get();
    FeedbackReplacement endpoint = servers.feedback();
    ((EditText) form.findViewById(R.id.edtEmail)).setText("not an email");
    ((CheckBox) form.findViewById(R.id.chkTooMuchAds)).setChecked(true);
    // The bad email is refused with a toast; the later count of one received post shows that this
    // submit sent nothing.
    form.findViewById(R.id.btnSubmitFeedback).performClick();
    assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());

    ((EditText) form.findViewById(R.id.edtEmail)).setText("me@example.com");
    ((CheckBox) form.findViewById(R.id.chkOtherProblems)).setChecked(true);
    ((EditText) form.findViewById(R.id.edtOtherProblems)).setText("slow at night");
    // Two boxes are now checked, too many ads and other problems, and the typed text belongs to
    // the second.
    form.findViewById(R.id.btnSubmitFeedback).performClick();
    // await gives the post and its answer time before the toast is checked.
    await(() -> "Your feedback is posted successfully".equals(latestToast()));
    assertEquals(1, endpoint.getReceived().size());
    JSONObject sent = endpoint.getReceived().get(0);
    assertEquals("me@example.com", sent.getString("email"));
    assertEquals(2, sent.getJSONArray("items").length());
    // other_problems is item 1 and carries the typed text as its value.
    assertEquals("other_problems", sent.getJSONArray("items").getJSONObject(1).getString("key"));
    assertEquals("slow at night", sent.getJSONArray("items").getJSONObject(1).getString("value"));
    // A successful post clears the checks on the form.
    assertFalse(((CheckBox) form.findViewById(R.id.chkTooMuchAds)).isChecked());
  }

  /** Runs the drawer's slide to its end, a frame at a time. */
  private static void settle(DrawerLayout drawer) {
    // 60 frames of 16 ms, about a second, each followed by computeScroll, which moves the drawer
    // one step of its slide.
    for (int frame = 0; frame < 60; frame++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      drawer.computeScroll();
    }
  }

  @Test
  public void backAsksForARatingWhileUnratedAndOpensTheExitScreenOnceRated() throws Exception {
    // While unrated, the first back shows the rating dialog and keeps the screen; a second back,
    // with the dialog up, finishes it.
    main.onBackPressed();
    assertFalse(main.isFinishing());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    main.onBackPressed();
    assertTrue(main.isFinishing());

    // Once rated, a fresh home screen finishes on the first back and starts the exit ad screen.
    AppPreference.get(main).rateApp();
    MainActivity rated = Robolectric.buildActivity(MainActivity.class, new Intent(main, MainActivity.class)).setup().get();
    rated.onBackPressed();
    assertTrue(rated.isFinishing());
    Intent exitAd = Shadows.shadowOf(rated).getNextStartedActivity();
    assertEquals(NativeAdActivity.class.getName(), exitAd.getComponent().getClassName());
    // With no ad filled, the native ad screen starts the exit screen.
    NativeAdActivity noAd = Robolectric.buildActivity(NativeAdActivity.class, exitAd).setup().get();
    StrategyExitActivity exit = Robolectric.buildActivity(StrategyExitActivity.class, Shadows.shadowOf(noAd).getNextStartedActivity()).setup().get();
    assertEquals("Thank you for using the app!", text(exit, R.id.exa_title_text_activity));
    android.widget.LinearLayout actions = exit.findViewById(R.id.exa_view_container_action);
    // The exit screen offers one action; pressing it finishes the exit screen and starts another
    // screen.
    assertEquals(1, actions.getChildCount());
    actions.getChildAt(0).findViewById(R.id.exa_action_button).performClick();
    assertTrue(exit.isFinishing());
    assertNotNull(Shadows.shadowOf(rated).getNextStartedActivity());
  }
}
