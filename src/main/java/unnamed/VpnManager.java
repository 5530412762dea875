/*
 * Keeps one process-wide tunnel and the server last asked for, and turns every tunnel state into a
 * sticky VpnStatusEvent through postStatus, which the tunnel also calls on its own. connect either
 * starts the tunnel at once or first launches the system consent screen; in that case the caller's
 * activity must pass its result to handleActivityResult, which reuses the stored server. Screens
 * call onResume so that a status exists even before the first change. Traffic and elapsed time are
 * read straight from the tunnel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import de.blinkt.openvpn.core.VpnTunnel;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;
import valvinex.vpn.core.model.VpnServerInfo;

/**
 * Drives the VPN tunnel for a server of the main list. Every state change is posted sticky as a
 * VpnStatusEvent. The system's VPN consent is asked with request code 70.
 */
public class VpnManager {
  public static final int REQUEST_VPN_PERMISSION = 70;
  private static final VpnManager instance = new VpnManager();
  /**
   * The tunnel reports its own state changes through postStatus, so an event is posted whichever
   * method caused the change.
   */
  private final VpnTunnel tunnel = new VpnTunnel(VpnManager::postStatus);
  /**
   * Set before consent is asked, because handleActivityResult gets only the request code and must
   * connect to this server afterwards; disconnect leaves it set.
   */
  private VpnServerInfo currentServer;

  public static VpnManager getInstance() {
    return instance;
  }

  public static boolean isConnected() {
    return instance.tunnel.getState() == VpnTunnel.State.CONNECTED;
  }

  public VpnServerInfo getCurrentServer() {
    return currentServer;
  }

  public void connect(Activity activity, VpnServerInfo server) {
    currentServer = server;
    // A non-null intent means this app is not yet approved as a VPN; null means the tunnel may
    // start now.
    Intent consent = VpnTunnel.prepare(activity);
    if (consent != null) {
      // Posted before leaving for the consent screen, so status views show a connecting state
      // while the system dialog is up.
      postStatus(VpnTunnel.State.CONNECTING, "USER_VPN_PERMISSION");
      activity.startActivityForResult(consent, REQUEST_VPN_PERMISSION);
    } else {
      tunnel.connect(controlUrl(activity, server.getIp()));
    }
  }

  public void handleActivityResult(Activity activity, int requestCode, int resultCode) {
    // Results for other request codes belong to the activity and are ignored here.
    if (requestCode != REQUEST_VPN_PERMISSION) {
      return;
    }
    // A null server means connect never ran in this process, so nothing is started even when
    // consent was given.
    if (resultCode == Activity.RESULT_OK && currentServer != null) {
      tunnel.connect(controlUrl(activity, currentServer.getIp()));
    } else {
      postStatus(VpnTunnel.State.CONNECTING, "USER_VPN_PERMISSION_CANCELLED");
    }
  }

  public void disconnect(Context context) {
    tunnel.disconnect();
  }

  /**
   * A screen that shows the status gets the tunnel's state on resume when nothing was reported
   * yet. The tunnel outlives the screens, so there is nothing to bind or release.
   */
  public void onResume(Activity activity) {
    // Sticky events outlive screens, so a later resume keeps the last reported status instead of
    // overwriting it with the tunnel's current one.
    if (EventBus.getDefault().getStickyEvent(VpnStatusEvent.class) == null) {
      postStatus(tunnel.getState(), "NOPROCESS");
    }
  }

  public void onPause(Activity activity) {
  }

  public void onDestroy(Activity activity) {
  }

  public TrafficInfo getTrafficInfo() {
    return new TrafficInfo(tunnel.getBytesOut(), tunnel.getBytesIn());
  }

  public String getTimeUsed() {
    return formatTime(tunnel.getElapsedMillis());
  }

  /**
   * Explains the system's always-on VPN setting; once the app has connected, its button opens the
   * VPN settings.
   */
  public void showAlwaysOnDialog(Activity activity, boolean connectedBefore) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(R.string.always_on_title);
    if (connectedBefore) {
      dialog.setMessage(R.string.always_on_message)
          .setPositiveButton(R.string.always_on_open, (d, which) -> activity.startActivity(new Intent(Settings.ACTION_VPN_SETTINGS)))
          .setNegativeButton(android.R.string.cancel, null);
    } else {
      dialog.setMessage(R.string.always_on_connect_first).setPositiveButton(android.R.string.ok, null);
    }
    dialog.show();
  }

  static String controlUrl(Context context, String ip) {
    // With ip nl1 the result is the endpoint followed by tunnel/nl1; nothing adds a separator, so
    // the endpoint has to end in a slash.
    return ServerListFetcher.endpoint(context) + "tunnel/" + ip;
  }

  static void postStatus(VpnTunnel.State state, String message) {
    // Every tunnel state other than CONNECTED or CONNECTING maps to DISCONNECTED.
    int status = state == VpnTunnel.State.CONNECTED ? VpnStatusEvent.CONNECTED
        : state == VpnTunnel.State.CONNECTING ? VpnStatusEvent.CONNECTING : VpnStatusEvent.DISCONNECTED;
    EventBus.getDefault().postSticky(new VpnStatusEvent(status, message));
  }

  /** "mm:ss" below an hour, else "hh:mm:ss". */
  static String formatTime(long millis) {
    // Integer division drops the milliseconds: 125000 ms is 125 s, giving "02:05".
    long seconds = millis / 1000;
    if (seconds < 3600) {
      return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
    // For 3725000 ms: 3725 s gives hours 1, minutes 3725 / 60 % 60 = 2, seconds 5, so "01:02:05";
    // the hours are not capped at two digits.
    return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
  }
}
