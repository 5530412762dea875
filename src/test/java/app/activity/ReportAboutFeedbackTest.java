/*
 * Robolectric tests for three information screens: the disconnect report, the about screen and the
 * FAQ. The report is built from intent extras that describe the finished session. The tests check
 * how those extras are split up and shown, and how its share buttons either start a chooser or
 * toast when the target app is missing. The about tests follow each started intent, on to the
 * store page and into the FAQ list.
 */
package app.activity;

import static app.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.utils.AppLogEvent;
import app.utils.AppPreference;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import unnamed.RemoteConfig;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class ReportAboutFeedbackTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();


  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Builds a fresh report on each call, so a preference changed between two calls shows up in the
   * second one. The session time "1:05:09" is expected to show as "01", "05" and "09" in the hour,
   * minute and second fields.
   */
  private static DisconnectedReportActivity report() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisconnectedReportActivity.class)
        .putExtra("time_used", "1:05:09").putExtra("country_name", "Japan").putExtra("country_code", "JP")
        .putExtra("upload_data", "12.3MB").putExtra("download_data", "512KB");
    return Robolectric.buildActivity(DisconnectedReportActivity.class, intent).setup().get();
  }

  @Test
  public void theReportShowsTheSessionAndSharesIt() throws Exception {
    AppPreference.get(RuntimeEnvironment.getApplication()).setCurrentServer("Japan");
    DisconnectedReportActivity screen = report();
    assertEquals("01", text(screen, R.id.tv_hour_number));
    assertEquals("05", text(screen, R.id.tv_minute_number));
    assertEquals("09", text(screen, R.id.tv_second_number));
    assertEquals("You were connected to Japan", text(screen, R.id.tv_connected_to));
    assertEquals("12.3MB", text(screen, R.id.tv_upload_speed_value));
    assertEquals("512KB", text(screen, R.id.tv_download_speed_value));

    click(screen.findViewById(R.id.iv_share_more));
    // The share-more button starts a chooser that wraps a text intent. Its text is a store link
    // that ends with the app's package name.
    Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), shared.getStringExtra(Intent.EXTRA_TEXT));

    click(screen.findViewById(R.id.iv_share_fb));
    // The test environment has no app installed for this share target, so the button shows a toast
    // instead of starting anything.
    assertEquals("Facebook is not installed.", ShadowToast.getTextOfLatestToast());

    // With the random-server preference set, the report names the optimal location instead of the
    // country passed in the extras.
    AppPreference.get(RuntimeEnvironment.getApplication()).setRandomServer(true);
    assertEquals("You were connected to Optimal location", text(report(), R.id.tv_connected_to));
  }

  @Test
  public void aboutOpensTheStoreAndHelpOpensTheFaq() {
    AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
    about.findViewById(R.id.about_btn_update).performClick();
    assertTrue(Shadows.shadowOf(about).getNextStartedActivity().getDataString().contains("id=" + about.getPackageName()));
    about.findViewById(R.id.about_btn_rate).performClick();
    assertTrue(Shadows.shadowOf(about).getNextStartedActivity().getDataString().contains("id=" + about.getPackageName()));
    // The rate button also records the app as rated, and the feedback button is then not shown.
    assertTrue(AppPreference.get(about).isRated());
    assertFalse(about.findViewById(R.id.about_btn_feedback).isShown());

    about.findViewById(R.id.about_btn_help).performClick();
    Intent help = Shadows.shadowOf(about).getNextStartedActivity();
    assertEquals(FAQActivity.class.getName(), help.getComponent().getClassName());
    FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, help).setup().get();
    LinearLayout entries = faq.findViewById(R.id.faq_entries);
    // The FAQ screen fills faq_entries with 8 child views, and the first one holds the first
    // question's text.
    assertEquals(8, entries.getChildCount());
    assertEquals("What does the VPN do?", ((TextView) entries.getChildAt(0)).getText().toString());
  }
}
