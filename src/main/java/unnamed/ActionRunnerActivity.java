/*
 * Runs the tool chosen in ActionRunner on an io thread and handles the result on the main thread.
 * onCreate picks the progress text, then measures a download from the endpoint's speedtest path;
 * the protector check skips the download and yields 0 at once. done() stores the speed on the
 * runner and may build and load the native ad. It then either finishes at once or waits for the
 * continue button. finishWith hands the screen to the listener, which then becomes responsible for
 * closing it.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.InputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The screen ActionRunner runs its tool on: a progress text while it works, then the ad when one
 * loaded, with a button to go on.
 */
public class ActionRunnerActivity extends AppCompatActivity {
  /**
   * One static client serves every run, so its connection pool and threads are reused between
   * screens.
   */
  private static final OkHttpClient client = new OkHttpClient();
  private final ActionRunner runner = ActionRunner.getInstance();
  private MatrixNativeAd nativeAd;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_action_runner);
    int[] titles = {R.string.text_checking_wifi, R.string.text_boosting_wifi, R.string.text_testing_speed};
    ((TextView) findViewById(R.id.tv_action_progress)).setText(titles[Math.max(0, Math.min(2, runner.action - 1))]);
    String url = ServerListFetcher.endpoint(this) + "speedtest";
    Single.fromCallable(() -> runner.action == ActionRunner.ACTION_PROTECTOR ? 0f : measure(url))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(speed -> done(true, speed), error -> done(false, 0f));
  }

  /** Downloads the endpoint's test payload and gives the speed in KB/s. */
  private static float measure(String url) throws Exception {
    // Timing starts before the request is sent, so connection setup counts toward the elapsed
    // time.
    long start = SystemClock.elapsedRealtimeNanos();
    long bytes = 0;
    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
      if (!response.isSuccessful()) {
        throw new java.io.IOException("HTTP " + response.code());
      }
      InputStream in = response.body().byteStream();
      byte[] buffer = new byte[8192];
      for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
        bytes += read;
      }
    }
    // The elapsed time is at least one nanosecond, so the division is never by zero. For example,
    // 2,097,152 bytes in 2 s gives 2048 KB / 2 = 1024 KB/s.
    double seconds = Math.max(1, SystemClock.elapsedRealtimeNanos() - start) / 1e9;
    return (float) (bytes / 1024.0 / seconds);
  }

  private void done(boolean completed, float speed) {
    // The result can arrive after the user has left the screen; a finishing activity then skips
    // the ad and the listener.
    if (isFinishing()) {
      return;
    }
    runner.setSpeed(speed);
    findViewById(R.id.tv_action_progress).setVisibility(View.GONE);
    if (runner.showAd && runner.adConfig != null && runner.adConfig.nativeAdBuilder != null) {
      MatrixNativeAdView adView = findViewById(R.id.layout_ad_container);
      nativeAd = runner.adConfig.nativeAdBuilder.setAdView(adView, runner.adConfig.adViewListener).build();
      nativeAd.load();
    }
    boolean adShown = nativeAd != null && nativeAd.isAdLoaded();
    if (!adShown) {
      finishWith(completed, false);
      return;
    }
    Button next = findViewById(R.id.btn_action_continue);
    next.setVisibility(View.VISIBLE);
    next.setOnClickListener(v -> finishWith(completed, true));
  }

  private void finishWith(boolean completed, boolean adShown) {
    // With a listener set, only the listener decides when the screen closes; finish() runs only
    // when there is none.
    if (runner.listener != null) {
      runner.listener.onFinish(this, completed, adShown);
    } else {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the ad built in done(). The field stays null when the ad was disabled or not
    // configured.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }
}
