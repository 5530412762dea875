/*
 * Covers three areas under Robolectric: the exit screens that ExitDialogManager starts, the
 * runtime permission flow through PermissionRequester, PermissionResultHandler and
 * LandingPageActivity, and the commons views. Robolectric never launches a started activity, so
 * each test takes the recorded Intent and builds the target activity from it. Permission answers
 * are steered through the shadow package manager's rationale flag and the permissions granted on
 * the shadow application. The Recorder callback turns each answer into a word, so one string
 * compare checks a whole sequence of answers.
 */
package valvinex.exitad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.admatrix.nativead.MatrixNativeAd;
import com.norretor.commons.views.AppPlatFormTextView;
import com.norretor.commons.views.EmptyView;
import com.norretor.commons.views.EnterCoolHookView;
import com.norretor.runtimepermission.landingpage.LandingPageActivity;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AdViewListener;
import unnamed.ExitCheckinItemBuilder;
import unnamed.ExitDialogConfig;
import unnamed.ExitDialogManager;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.PermissionRequester;
import unnamed.PermissionResultHandler;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class ExitPermissionViewsTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  private static final String LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

  /**
   * Runs the exit flow from home and returns the Intent it started; the manager is destroyed after
   * every use because one test calls this twice with different configs.
   */
  private static Intent showExit(AppCompatActivity home, ExitDialogConfig config) {
    ExitDialogManager.getInstance().create(home, config).showExit();
    home.finish();
    ExitDialogManager.getInstance().destroy();
    return Shadows.shadowOf(home).getNextStartedActivity();
  }

  @Test
  public void theExitScreenShowsItsMessageAndCheckinItemAndItsActionCloses() {
    AppCompatActivity home = Robolectric.setupActivity(AppCompatActivity.class);
    StringBuilder clicked = new StringBuilder();
    List<ExitCheckinItemBuilder> items = new ArrayList<>();
    items.add(new ExitCheckinItemBuilder(home).setTitle("You forgot to check in today").setButtonText("Check-in")
        .setOnClick(() -> clicked.append("coins")).setColor(R.color.color_blue));
    // Style 1 with no native ad builder is expected to go straight to StrategyExitActivity; with a
    // builder, as in the next test, the flow goes through NativeAdActivity first.
    Intent exit = showExit(home, new ExitDialogConfig.Builder().setStyle(1).setAdViewListener(new AdViewListener(home))
        .setNativeAdBuilder(null).setCheckinItems(items).setMessage("Thank you for using the app!").setMaxCount(6)
        .setCancelable(false).setAutoDismiss(true).build());
    assertEquals(StrategyExitActivity.class.getName(), exit.getComponent().getClassName());

    StrategyExitActivity screen = Robolectric.buildActivity(StrategyExitActivity.class, exit).setup().get();
    assertEquals("Thank you for using the app!", ((TextView) screen.findViewById(R.id.exa_title_text_activity)).getText().toString());
    LinearLayout actions = screen.findViewById(R.id.exa_view_container_action);
    // One action row is expected per check-in item in the config.
    assertEquals(1, actions.getChildCount());
    assertEquals("You forgot to check in today", ((TextView) actions.getChildAt(0).findViewById(R.id.exa_action_title)).getText().toString());
    // Back does nothing here because the config is not cancelable.
    screen.onBackPressed();
    assertTrue(!screen.isFinishing());
    // The button runs the item's click handler, and with auto-dismiss on it also closes the
    // screen.
    actions.getChildAt(0).findViewById(R.id.exa_action_button).performClick();
    assertEquals("coins", clicked.toString());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void theCountdownClosesTheAppAndTheNativeExitScreenWithNoAdMovesOn() {
    AppCompatActivity home = Robolectric.setupActivity(AppCompatActivity.class);
    // Style 0 with a max count of 3 shows a countdown that closes the exit screen by itself.
    Intent exit = showExit(home, new ExitDialogConfig.Builder().setStyle(0).setMaxCount(3).setAutoDismiss(true).build());
    StrategyExitActivity countdown = Robolectric.buildActivity(StrategyExitActivity.class, exit).setup().get();
    // Both 3 and 2 are accepted, so the check holds whether or not the first tick has passed when
    // setup returns.
    assertTrue(((TextView) countdown.findViewById(R.id.exa_title_text_activity)).getText().toString().matches("Closing in [23] seconds…"));
    // Four seconds of main-looper time are enough for a countdown from 3 to reach zero.
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    assertTrue(countdown.isFinishing());

    // Nothing in these tests calls AdMatrix.setTestFill, so the native ad gets no fill; the ad
    // screen must then finish at once and start StrategyExitActivity instead.
    Intent nativeExit = showExit(home, new ExitDialogConfig.Builder().setStyle(1).setNativeAdBuilder(new MatrixNativeAd.Builder(home)).build());
    assertEquals(NativeAdActivity.class.getName(), nativeExit.getComponent().getClassName());
    NativeAdActivity adScreen = Robolectric.buildActivity(NativeAdActivity.class, nativeExit).setup().get();
    assertTrue(adScreen.isFinishing());
    assertEquals(StrategyExitActivity.class.getName(), Shadows.shadowOf(adScreen).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Appends one word per answer, each followed by a space, so the order of calls can be compared
   * as a single string.
   */
  static class Recorder extends PermissionCallback {
    final StringBuilder answers = new StringBuilder();

    @Override
    public void onGranted() {
      answers.append("granted ");
    }

    @Override
    public void onDenied() {
      answers.append("denied ");
    }

    @Override
    public void onNeverAskAgain() {
      answers.append("never ");
    }
  }

  @Test
  public void aLocationRequestReachesTheCallbackOfItsAnswer() {
    AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    Recorder callback = new Recorder();
    // With no rationale to show, the request goes straight to the system prompt with request code
    // 1000.
    new PermissionRequester(new PermissionRequest().with(activity, LOCATION).setCallback(callback)).request(activity);
    ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
    assertEquals(1000, asked.requestCode);
    assertEquals(LOCATION, asked.requestedPermissions[0]);

    String[] names = {LOCATION};
    // Three results follow for the same permission: granted gives onGranted, denied while a
    // rationale may still be shown gives onDenied, and denied once the rationale flag is false
    // gives onNeverAskAgain.
    PermissionResultHandler.handleRequestResult(activity, names, new int[] {PackageManager.PERMISSION_GRANTED}, callback);
    Shadows.shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
    PermissionResultHandler.handleRequestResult(activity, names, new int[] {PackageManager.PERMISSION_DENIED}, callback);
    Shadows.shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, false);
    PermissionResultHandler.handleRequestResult(activity, names, new int[] {PackageManager.PERMISSION_DENIED}, callback);
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    // Once the permission is already granted, a new request is expected to call onGranted without
    // asking, which completes the string granted denied never granted.
    new PermissionRequester(new PermissionRequest().with(activity, LOCATION).setCallback(callback)).request(activity);
    assertEquals("granted denied never granted ", callback.answers.toString());
  }

  @Test
  public void theLandingPageExplainsThePendingPermissionAndReturnsItsResult() {
    AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    // A rationale that can be shown makes the request start LandingPageActivity for a result,
    // instead of the system prompt used in the previous test.
    Shadows.shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
    Recorder callback = new Recorder();
    new PermissionRequester(new PermissionRequest().with(activity, LOCATION).setCallback(callback)).request(activity);
    Intent landing = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(LandingPageActivity.class.getName(), landing.getComponent().getClassName());

    LandingPageActivity page = Robolectric.buildActivity(LandingPageActivity.class, landing).setup().get();
    RecyclerView list = page.findViewById(R.id.rv_body);
    // One list row is expected for the one pending permission.
    assertEquals(1, list.getAdapter().getItemCount());
    page.findViewById(R.id.ldp_view_enable).performClick();
    assertEquals(1000, Shadows.shadowOf(page).getLastRequestedPermission().requestCode);
    // The permission is granted on the application before the result arrives, so the real
    // permission state matches the GRANTED result passed in.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    page.onRequestPermissionsResult(1000, new String[] {LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
    assertTrue(page.isFinishing());
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());

    // Hands the page's result back to the requesting activity, after which the callback must have
    // received onGranted exactly once.
    Shadows.shadowOf(activity).receiveResult(landing, Activity.RESULT_OK, Shadows.shadowOf(page).getResultIntent());
    assertEquals("granted ", callback.answers.toString());
  }

  @Test
  public void theLibraryViewsDrawFromTheirSettingsAndAttributes() {
    Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
    EmptyView empty = new EmptyView(activity);
    assertEquals("No servers found. Pull down to try again.", ((TextView) empty.findViewById(R.id.commons_empty_text)).getText().toString());
    empty.setEmptyMessage("Nothing here");
    empty.setEmptyIcon(R.drawable.ic_exit);
    assertEquals("Nothing here", ((TextView) empty.findViewById(R.id.commons_empty_text)).getText().toString());
    // getCreatedFromResId confirms that the icon was loaded from the resource id given to
    // setEmptyIcon.
    assertEquals(R.drawable.ic_exit, Shadows.shadowOf(((ImageView) empty.findViewById(R.id.commons_empty_icon)).getDrawable()).getCreatedFromResId());

    EnterCoolHookView hook = new EnterCoolHookView(activity);
    ((FrameLayout) activity.findViewById(android.R.id.content)).addView(hook, 300, 300);
    StringBuilder dismissed = new StringBuilder();
    // The listener is set after the view is attached and still fires within 5 seconds of
    // main-looper time, so the view dismisses itself on a timer.
    hook.setEnterCoolHookViewListener(() -> dismissed.append("done"));
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertEquals("done", dismissed.toString());

    // A textStyle of 1, the bold flag, is expected to give the default bold typeface, and selected
    // true a selected view; without attributes the typeface is not bold.
    AppPlatFormTextView text = new AppPlatFormTextView(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.textStyle, "1").addAttribute(R.attr.selected, "true").build());
    assertTrue(text.isSelected());
    assertEquals(Typeface.DEFAULT_BOLD, text.getTypeface());
    assertTrue(new AppPlatFormTextView(activity).getTypeface() != Typeface.DEFAULT_BOLD);
  }
}
