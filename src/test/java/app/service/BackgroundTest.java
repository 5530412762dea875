/*
 * Robolectric tests for the app's background work: the job and notification channel set up at
 * start, the reminder and hotspot notifications and where their taps lead, the daily boost alarm,
 * the install referrer, push messages and the update check. Each test reads system services from
 * the shared application and drives receivers and services by calling their entry points directly.
 * The loopback rule and the optional server replacement are in place before a test runs and are
 * shut down afterwards. Tests that rely on work posted to the main looper idle it before they
 * assert.
 */
package app.service;

import static app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import app.activity.AppStartTest;
import app.activity.MainActivity;
import app.receiver.AlarmReceiver;
import app.receiver.BoostAlarmReceiver;
import app.receiver.AppInstallReferrerReceiver;
import app.receiver.HotSpotInfoReceiver;
import app.utils.AppPreference;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import replacement.VpnServerReplacement;
import unnamed.ActionRunnerActivity;
import unnamed.AppConfig;
import unnamed.MessageCenter;
import unnamed.MessageCenterActivity;
import unnamed.UpdateDialog;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
  @Rule
  public final LoopbackServers loopback = new LoopbackServers();
  private Context app;
  private NotificationManager notifications;
  /**
   * Set only by the update-check tests, so stop() has to handle null.
   */
  private VpnServerReplacement servers;

  /** Starts the app once the rule has pointed it at the replacements. */
  @Before
  public void start() {
    app = RuntimeEnvironment.getApplication();
    notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @After
  public void stop() {
    if (servers != null) {
      servers.stop();
    }
    // System properties last for the whole JVM, so a release endpoint left set here would redirect
    // the update check in later tests.
    System.clearProperty("latestrelease.endpoint");
  }


  /**
   * Looks up the notification posted under this id, fails if there is none, and returns the Intent
   * saved inside its content PendingIntent, which is the intent a tap would send.
   */
  private Intent tapOf(int id) {
    Notification shown = Shadows.shadowOf(notifications).getNotification(id);
    assertNotNull(shown);
    return Shadows.shadowOf(shown.contentIntent).getSavedIntent();
  }

  @Test
  public void theApplicationStartsItsServicesAndSchedulesItsJob() {
    JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // The job is looked up by the hash code of its tag string, so it must be scheduled with that
    // same id.
    assertNotNull(jobs.getPendingJob("SharkVPN-JOB".hashCode()));
    assertEquals(MyJobservice.class.getName(), jobs.getPendingJob("SharkVPN-JOB".hashCode()).getService().getClassName());
    // No referrer has been received yet, so this is the source the config reports by default.
    assertEquals("google-play", AppConfig.getInstance().getSource());
    assertNotNull(notifications.getNotificationChannel("vpn"));
  }

  @Test
  public void theRemindersPostNotificationsThatOpenTheHomeScreen() {
    new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
    // AlarmReceiver posts its reminder under id 0.
    assertEquals(MainActivity.class.getName(), tapOf(0).getComponent().getClassName());

    BoostAlarmService boost = Robolectric.buildService(BoostAlarmService.class).create().get();
    boost.onHandleWork(new Intent());
    Intent boostTap = tapOf(BoostAlarmService.NOTIFICATION_ID);
    // The boost notification's tap carries auto_boost=true, and that extra is what turns the home
    // screen's new intent into a boost run below.
    assertTrue(boostTap.getBooleanExtra("auto_boost", false));
    MainActivity main = AppStartTest.firstStart();
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    AppStartTest.home.newIntent(boostTap);
    // Delivering the boost tap to the running home screen must start exactly one screen,
    // ActionRunnerActivity, counted from the moment main was created.
    assertEquals(List.of(ActionRunnerActivity.class.getName()), AppStartTest.startedSince(main));

    // The policy is agreed before the connectivity broadcast arrives, and the hotspot notification
    // is expected only after that.
    AppPreference.get(app).agreePolicy();
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.CONNECTED);
    // The broadcast carries a connected Wi-Fi NetworkInfo under the "networkInfo" extra, which is
    // the extra the receiver reads.
    new HotSpotInfoReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", wifi));
    assertNotNull(tapOf(12344).getComponent());
    // Posting the hotspot notification also raises the stored show count from 0 to 1.
    assertEquals(1, AppPreference.get(app).getShowNotification());
  }

  @Test
  public void theDailyBoostKeepsItsTimeWhenTheProcessRestartsBeforeItFires() throws Exception {
    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    BoostAlarmReceiver.scheduleBoost(app, 1, 7, 30);
    // Keeps the intent the scheduled alarm will deliver, so the alarm can be fired by hand after
    // the static state has been reset.
    Intent fired = Shadows.shadowOf(Shadows.shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
    for (String field : new String[] {"hour", "minute"}) {
      Field time = BoostAlarmReceiver.class.getDeclaredField(field);
      time.setAccessible(true);
      // Zeroing the static hour and minute acts like a fresh process. The 7:30 asserted below can
      // then only come from somewhere other than these two fields.
      time.setInt(null, 0); // a new process
    }
    // On firing, the receiver schedules the next boost. Its trigger time must still land at 7:30
    // and not at the zeroed 0:00.
    new BoostAlarmReceiver().onReceive(app, fired);
    Calendar next = Calendar.getInstance();
    next.setTimeInMillis(Shadows.shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    assertEquals(7, next.get(Calendar.HOUR_OF_DAY));
    assertEquals(30, next.get(Calendar.MINUTE));
  }

  @Test
  public void aReferrerIsStoredOnce() {
    new AppInstallReferrerReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
        .putExtra("referrer", "utm_source=google&utm_campaign=spring"));
    // Runs whatever the receiver posted to the main looper before the second broadcast arrives.
    ShadowLooper.idleMainLooper();
    new AppInstallReferrerReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
        .putExtra("referrer", "utm_source=other&utm_campaign=autumn"));
    ShadowLooper.idleMainLooper();
    // The second referrer (other/autumn) has no effect: source and campaign keep the first values,
    // and the first event counts as sent.
    assertEquals("google", AppConfig.getInstance().getSource());
    assertEquals("spring", AppConfig.getInstance().getCampaign());
    assertTrue(AppConfig.getInstance().isFirstEventSent());
  }

  @Test
  public void aPushMessageReachesItsTaskAndTheInboxCountsAndOpensIt() {
    Robolectric.buildService(MyMessagingService.class, new Intent(app, MyMessagingService.class)
        .putExtra("type", "A").putExtra("title", "New servers").putExtra("body", "Three new locations"))
        .create().startCommand(0, 1);
    assertEquals(1, MessageCenter.get(app).getMessageCount(false));
    MainActivity main = AppStartTest.firstStart();
    MessageCenter.open(main);
    Intent inbox = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(MessageCenterActivity.class.getName(), inbox.getComponent().getClassName());
    MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class, inbox).setup().get();
    assertEquals(1, ((LinearLayout) screen.findViewById(R.id.msc_messages)).getChildCount());
    // After the inbox screen has shown the message, the false count drops from 1 to 0, while the
    // true count still reports the one message.
    assertEquals(0, MessageCenter.get(app).getMessageCount(false));
    assertEquals(1, MessageCenter.get(app).getMessageCount(true));
  }

  @Test
  public void theUpdateCheckShowsANewerReleaseOnce() throws Exception {
    servers = new VpnServerReplacement("stubs/servers.json", 0);
    // Points the update check at the stub server's release path before the app starts.
    System.setProperty("latestrelease.endpoint", servers.getUrl() + "release");
    AppStartTest.firstStart();
    // Waits for the dialog that carries the new-version text, not just any dialog, because other
    // dialogs can appear at first start.
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && "A new version of the app is available.".equals(
            ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString()));
    ShadowDialog.getLatestDialog().dismiss();
    // Pausing and resuming can start another check. The sleep and the looper idle give that check
    // time to finish before the test asserts that no second dialog is showing.
    AppStartTest.home.pause().resume();
    Thread.sleep(200);
    ShadowLooper.idleMainLooper();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void noNewerReleaseShowsNothing() throws Exception {
    File data = File.createTempFile("servers", ".json");
    // Copies the stub data with version_code lowered from 2 to 1, so the advertised release is not
    // newer than the app.
    Files.writeString(data.toPath(), new String(Files.readAllBytes(new File("stubs/servers.json").toPath()))
        .replace("\"version_code\": 2", "\"version_code\": 1"));
    servers = new VpnServerReplacement(data.getPath(), 0);
    System.setProperty("latestrelease.endpoint", servers.getUrl() + "release");
    AppStartTest.firstStart();
    Thread.sleep(300);
    ShadowLooper.idleMainLooper();
    // Passes when there is no dialog, a dialog without the message view, or a message that does
    // not mention a new version, so an unrelated first-start dialog does not fail the test.
    assertTrue(ShadowDialog.getLatestDialog() == null
        || ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) == null
        || !((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString().contains("new version"));
    data.delete();
  }
}
