/*
 * Tests for the daily check-in: the reward for each day of the streak, the streak and last-day
 * values kept in AppPreference, refusal once today is claimed, and the daily reminder receiver. A
 * new day is simulated by rewriting the stored day-of-month of the last check-in instead of moving
 * the clock. A list is passed as the dialog's reward callback, so the amounts paid out can be
 * compared in order.
 */
package app.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.receiver.DailyCheckinReceiver;
import app.utils.AppPreference;
import app.utils.TimeUtils;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AppInitializer;
import unnamed.CheckinHelper;
import unnamed.DailyCheckinDialog;
import unnamed.RemoteConfig;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class CheckinTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  private AppCompatActivity activity;
  private AppPreference prefs;

  @Before
  public void setUp() throws Exception {
    activity = Robolectric.setupActivity(AppCompatActivity.class);
    prefs = AppPreference.get(activity);
  }

  /**
   * Shows a new dialog on each call, with the list's add as the reward callback, and returns the
   * dialog's content root so its views can be found.
   */
  private View checkIn(List<Integer> granted) {
    new DailyCheckinDialog(activity, granted::add).showDialog();
    View root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    return root;
  }

  @Test
  public void dayOneThenTheNextDayPayTheirCoinsAndTodayIsRefusedTwice() {
    List<Integer> granted = new ArrayList<>();
    View dialog = checkIn(granted);
    dialog.findViewById(R.id.btn_get_coins).performClick();
    // Day one pays 10 coins, sets the streak to 1 and stores today's day-of-month as the last
    // check-in.
    assertEquals(List.of(10), granted);
    assertEquals(10, prefs.getRewardPoint());
    assertEquals(1, prefs.getConsecutiveDay());
    assertEquals(TimeUtils.getDayOfMonth(), prefs.getDayCheckinBefore());

    // Reopened on the same day, the dialog hides the claim button and shows the checked-today
    // label and the day-one mark. The list stays [10].
    View again = checkIn(granted);
    assertEquals(View.GONE, again.findViewById(R.id.btn_get_coins).getVisibility());
    assertEquals(View.VISIBLE, again.findViewById(R.id.tv_checked_today).getVisibility());
    assertEquals(View.VISIBLE, again.findViewById(R.id.iv_check_day1).getVisibility());

    // Moving the last check-in back to yesterday makes this a second day. It pays 20, for a
    // balance of 10 + 20 = 30 and a streak of 2.
    prefs.setDayCheckinBefore(dayOfMonthAgo(1));
    View nextDay = checkIn(granted);
    assertEquals("20", ((TextView) nextDay.findViewById(R.id.tv_coins_day2)).getText().toString());
    nextDay.findViewById(R.id.btn_get_coins).performClick();
    assertEquals(List.of(10, 20), granted);
    assertEquals(30, prefs.getRewardPoint());
    assertEquals(2, prefs.getConsecutiveDay());
  }

  /**
   * Calendar arithmetic crosses month ends. On the 1st, one day ago gives the last day of the
   * previous month, not 0.
   */
  private static int dayOfMonthAgo(int days) {
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DATE, -days);
    return day.get(Calendar.DAY_OF_MONTH);
  }

  @Test
  public void aSkippedDayStartsTheStreakOverAndTheSeventhDayIsClaimedOnce() {
    List<Integer> granted = new ArrayList<>();
    // A streak of 3 whose last check-in was three days ago has a gap, so the streak starts over
    // and day one's 10 coins are paid.
    prefs.setConsecutiveDay(3);
    prefs.setDayCheckinBefore(dayOfMonthAgo(3));
    checkIn(granted).findViewById(R.id.btn_get_coins).performClick();
    assertEquals(List.of(10), granted);

    // A streak of 6 that ended yesterday makes today day 7. After claiming it, a reopened dialog
    // hides the button and shows "7 Days".
    prefs.setConsecutiveDay(6);
    prefs.setDayCheckinBefore(dayOfMonthAgo(1));
    checkIn(granted).findViewById(R.id.btn_get_coins).performClick();
    View again = checkIn(granted);
    assertEquals(View.GONE, again.findViewById(R.id.btn_get_coins).getVisibility());
    assertEquals("7 Days", ((TextView) again.findViewById(R.id.tv_consecutive_day)).getText().toString());
  }

  @Test
  public void theDailyReminderPostsItsNotificationOnceThePolicyIsAgreed() {
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Intent alarm = new Intent("android.appwidget.action.DAILY_CHECKIN");
    // Before the policy is agreed, the receiver posts no notification.
    new DailyCheckinReceiver().onReceive(app, alarm);
    assertEquals(0, Shadows.shadowOf(manager).size());

    prefs.agreePolicy();
    new DailyCheckinReceiver().onReceive(app, alarm);
    assertNotNull(Shadows.shadowOf(manager).getNotification(CheckinHelper.NOTIFICATION_ID));
    // Tapping the reminder opens app.coins.CoinsActivity.
    Intent tap = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(CheckinHelper.NOTIFICATION_ID).contentIntent).getSavedIntent();
    assertEquals("app.coins.CoinsActivity", tap.getComponent().getClassName());
  }
}
