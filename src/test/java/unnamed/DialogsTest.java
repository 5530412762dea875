/*
 * Robolectric tests for NoNetworkDialog and RateDialog, shown over a plain AppCompatActivity that
 * each test sets up fresh. The tests drive the dialogs through their show and dismiss methods and
 * through clicks on their views, then check the screens they start and the rated flag stored
 * through AppPreference.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.utils.AppPreference;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  private Activity activity;

  @Before
  public void setUp() throws Exception {
    // An AppCompatActivity provides a theme the dialogs can inflate under.
    activity = Robolectric.setupActivity(AppCompatActivity.class);
  }

  @Test
  public void theNoNetworkDialogShowsDismissesAndLeadsToTheWifiSettings() {
    NoNetworkDialog dialog = new NoNetworkDialog(activity);
    dialog.showDialog();
    assertTrue(dialog.isDialogShowing());
    dialog.dismissDialog();
    assertFalse(dialog.isDialogShowing());

    dialog.showDialog();
    android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    android.view.ViewGroup root = shown.findViewById(android.R.id.content);
    android.view.ViewGroup content = (android.view.ViewGroup) root.getChildAt(0);
    // Clicks the second child of the dialog's content view, so this depends on the button's
    // position in the layout.
    content.getChildAt(1).performClick();
    assertFalse(dialog.isDialogShowing());
    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
    // The click both closes the dialog and opens the system Wi-Fi settings.
    assertEquals(Settings.ACTION_WIFI_SETTINGS, next.getAction());
  }

  @Test
  public void theRateDialogShowsWhileUnratedAndReportsItsButtons() {
    RateDialog dialog = new RateDialog(activity);
    StringBuilder clicks = new StringBuilder();
    // The open-store function makes the rate button start a market link in addition to calling the
    // listener.
    dialog.getRateView().setFunction(RateView.FUNCTION_OPEN_STORE);
    dialog.getRateView().setRateViewListener(new RateViewListener() {
      @Override
      public void onPositiveClick() {
        clicks.append("rate");
        // Marking the app as rated here is what keeps the second showDialog(false) below from
        // showing.
        AppPreference.get(activity).rateApp();
      }
    });
    dialog.showDialog(false);
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.asr_btn_rate).performClick();
    assertEquals("rate", clicks.toString());
    assertEquals("market://details?id=" + activity.getPackageName(),
        Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    dialog.dismiss();

    dialog.showDialog(false);
    // Once the app is rated, showDialog(false) does not show the dialog.
    assertFalse(dialog.isShowing());
    dialog.getRateView().setHideNegativeButton(true);
    // Hiding the negative button sets the "later" button to GONE.
    assertEquals(View.GONE, dialog.findViewById(R.id.asr_btn_later).getVisibility());
    ShadowLooper.idleMainLooper();
  }
}
