/*
 * connect() first asks for the system VPN consent through the host screen. start() then either
 * uses the chosen server, or loads the fast list and picks one, before telling the tunnel to
 * connect. The host must pass its results to handleActivityResult so that a granted consent
 * reaches start(). The tunnel reports its own changes through VpnManager.postStatus, and the
 * controller posts the consent and server-search steps the same way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import de.blinkt.openvpn.core.VpnTunnel;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Drives the VPN tunnel for a server of the fast list; a null server means the best one, the
 * free server with the lowest load. One instance serves every screen. Every state change is posted
 * sticky as a VpnStatusEvent; the system's VPN consent is asked with request code 71.
 */
public class FastVpnController {
  public static final int REQUEST_VPN_PERMISSION = 71;
  private static FastVpnController instance;
  private final Context appContext;
  private final VpnTunnel tunnel = new VpnTunnel(VpnManager::postStatus);
  private WeakReference<Activity> host = new WeakReference<>(null);
  /**
   * The chosen server. It stays null until set, or until start() picks the best one, which is then
   * kept for later connects.
   */
  private ServerInfo server;

  private FastVpnController(Context context) {
    appContext = context.getApplicationContext();
  }

  /** The shared controller; an Activity passed here hosts the VPN consent screen. */
  public static synchronized FastVpnController getInstance(Context context) {
    if (instance == null) {
      instance = new FastVpnController(context);
    }
    if (context instanceof Activity) {
      // Each Activity caller becomes the host, replacing the previous one; other contexts leave
      // the host as it was.
      instance.host = new WeakReference<>((Activity) context);
    }
    return instance;
  }

  public boolean isConnected() {
    return tunnel.getState() == VpnTunnel.State.CONNECTED;
  }

  public ServerInfo getCurrentServer() {
    return server;
  }

  public void setServer(ServerInfo server) {
    this.server = server;
  }

  public void connect() {
    Activity activity = host.get();
    Intent consent = VpnTunnel.prepare(appContext);
    // A non-null consent intent needs a screen to show it. Without a live host the attempt is
    // reported as cancelled and the tunnel is not started.
    if (consent != null && activity != null) {
      VpnManager.postStatus(VpnTunnel.State.CONNECTING, "USER_VPN_PERMISSION");
      activity.startActivityForResult(consent, REQUEST_VPN_PERMISSION);
    } else if (consent != null) {
      VpnManager.postStatus(VpnTunnel.State.CONNECTING, "USER_VPN_PERMISSION_CANCELLED");
    } else {
      start();
    }
  }

  /** True when the result was this controller's consent request. */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    // Other request codes are left to the caller, which learns this from the false result.
    if (requestCode != REQUEST_VPN_PERMISSION) {
      return false;
    }
    if (resultCode == Activity.RESULT_OK) {
      start();
    } else {
      VpnManager.postStatus(VpnTunnel.State.CONNECTING, "USER_VPN_PERMISSION_CANCELLED");
    }
    return true;
  }

  public void disconnect() {
    tunnel.disconnect();
  }

  /** The tunnel outlives the screens, so the lifecycle calls have nothing to bind or release. */
  public void onStart() {
  }

  public void onStop() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }

  public TrafficInfo getTrafficInfo() {
    return new TrafficInfo(tunnel.getBytesOut(), tunnel.getBytesIn());
  }

  public String getTimeUsed() {
    return VpnManager.formatTime(tunnel.getElapsedMillis());
  }

  private void start() {
    if (server != null) {
      tunnel.connect(VpnManager.controlUrl(appContext, server.getIp()));
      return;
    }
    VpnManager.postStatus(VpnTunnel.State.CONNECTING, "FINDING_BEST_SERVER");
    FastServerLoader loader = new FastServerLoader(appContext);
    loader.setCallback(new FastServerCallback() {
      @Override
      public void onServersLoaded(List<ServerInfo> servers) {
        // Example: free servers with loads 40 and 20 plus a premium one with 5 pick the load-20
        // server. On equal loads the earlier listed server stays, because the comparison is
        // strict.
        ServerInfo best = null;
        for (ServerInfo candidate : servers) {
          if (!candidate.isPremium() && (best == null || candidate.getLoad() < best.getLoad())) {
            best = candidate;
          }
        }
        // An empty list, or one with only premium servers, ends as DISCONNECTED with NO_SERVER.
        if (best == null) {
          VpnManager.postStatus(VpnTunnel.State.DISCONNECTED, "NO_SERVER");
          return;
        }
        server = best;
        tunnel.connect(VpnManager.controlUrl(appContext, best.getIp()));
      }

      @Override
      public void onError(Exception e) {
        VpnManager.postStatus(VpnTunnel.State.CONNECTING, "SERVER_LIST_UNAVAILABLE");
      }
    });
    loader.load(appContext);
  }
}
