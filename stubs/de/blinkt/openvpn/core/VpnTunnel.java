// Stand-in for the OpenVPN host's tunnel (no real tunnel is built here). connect() reports
// CONNECTING, asks the server's control URL, and reports CONNECTED when it answers 2xx; a server
// that does not answer leaves the tunnel connecting until disconnect(). Byte counts are the app's
// own traffic while the tunnel was up; after disconnect() the session's figures stay. States reach
// the listener on the main thread.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VpnTunnel {
  public enum State { CONNECTING, CONNECTED, DISCONNECTED }

  public interface Listener {
    void onStateChanged(State state, String message);
  }

  private static final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
      .readTimeout(5, TimeUnit.SECONDS).build();
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Listener listener;
  private volatile State state = State.DISCONNECTED;
  private int attempt;
  private long connectedAt;
  private long upSince;
  private long downSince;
  private long sessionMillis;
  private long sessionUp;
  private long sessionDown;

  public VpnTunnel(Listener listener) {
    this.listener = listener;
  }

  /** The system's VPN consent screen, or null when the app may already run a VPN. */
  public static Intent prepare(Context context) {
    return VpnService.prepare(context);
  }

  public State getState() {
    return state;
  }

  public void connect(String controlUrl) {
    int thisAttempt = ++attempt;
    report(State.CONNECTING, "CONNECTING");
    new Thread(() -> {
      boolean answered = handshake(controlUrl);
      main.post(() -> {
        if (answered && thisAttempt == attempt && state == State.CONNECTING) {
          connectedAt = SystemClock.elapsedRealtime();
          upSince = uploaded();
          downSince = downloaded();
          sessionMillis = sessionUp = sessionDown = 0;
          report(State.CONNECTED, "CONNECTED");
        }
      });
    }).start();
  }

  public void disconnect() {
    attempt++;
    if (state == State.CONNECTED) {
      sessionMillis = getElapsedMillis();
      sessionUp = getBytesOut();
      sessionDown = getBytesIn();
    }
    if (state != State.DISCONNECTED) {
      report(State.DISCONNECTED, "NOPROCESS");
    }
  }

  /** Time connected in this session, or in the last one once disconnected. */
  public long getElapsedMillis() {
    return state == State.CONNECTED ? SystemClock.elapsedRealtime() - connectedAt : sessionMillis;
  }

  public long getBytesOut() {
    return state == State.CONNECTED ? Math.max(0, uploaded() - upSince) : sessionUp;
  }

  public long getBytesIn() {
    return state == State.CONNECTED ? Math.max(0, downloaded() - downSince) : sessionDown;
  }

  private void report(State newState, String message) {
    state = newState;
    listener.onStateChanged(newState, message);
  }

  private static boolean handshake(String controlUrl) {
    try (Response response = client.newCall(new Request.Builder().url(controlUrl).build()).execute()) {
      return response.isSuccessful();
    } catch (IOException | IllegalArgumentException e) {
      return false;
    }
  }

  private static long uploaded() {
    return Math.max(0, TrafficStats.getUidTxBytes(Process.myUid()));
  }

  private static long downloaded() {
    return Math.max(0, TrafficStats.getUidRxBytes(Process.myUid()));
  }
}
