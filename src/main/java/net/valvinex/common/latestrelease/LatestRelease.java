/*
 * Checks for app updates over HTTP. One static OkHttp client and one pending request are shared by
 * all callers, so only one check is in flight at a time. check builds the request URL, cancels any
 * earlier check, runs the request on an IO thread and reports through the callback on the main
 * thread. isNewRelease compares a result with the installed version code.
 */
package net.valvinex.common.latestrelease;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import unnamed.LatestReleaseCallback;
import unnamed.ReleaseInfo;

/**
 * Asks the release service for the app's latest release. The service is the string resource
 * latest_release_endpoint, unless the system property "latestrelease.endpoint" names another;
 * V(context, options) sets the app key and whether checks run. I() cancels a pending check.
 */
public class LatestRelease {
  private static final OkHttpClient client = new OkHttpClient();
  private static final LatestRelease instance = new LatestRelease();
  /**
   * The default until V is called: an empty key, with checks on.
   */
  private static V options = new V("", true);
  /**
   * The in-flight check. A new check or I() disposes it, after which its callback never runs.
   */
  private static Disposable pending;

  /** The checker's options: the app's key and whether checks run. */
  public static class V {
    final String appKey;
    final boolean enabled;

    public V(String appKey, boolean enabled) {
      this.appKey = appKey;
      this.enabled = enabled;
    }
  }

  /**
   * Only config is kept, and it affects checks started afterwards.
   */
  public static void V(Context context, V config) {
    options = config;
  }

  public static LatestRelease getInstance() {
    return instance;
  }

  /**
   * Answers on the main thread: onRelease with the latest release, onNoRelease when the service
   * has none, onError when it can't be asked.
   */
  public void check(Activity activity, LatestReleaseCallback callback) {
    // With checks off, the callback is never called, not even onNoRelease.
    if (!options.enabled) {
      return;
    }
    // The package and key query parameters are added to the endpoint. A malformed endpoint makes
    // HttpUrl.get throw here, on the caller's thread, before any request is made.
    HttpUrl url = HttpUrl.get(System.getProperty("latestrelease.endpoint", activity.getString(R.string.latest_release_endpoint)))
        .newBuilder().addQueryParameter("package", activity.getPackageName()).addQueryParameter("key", options.appKey).build();
    // Cancelling first means a previous check's callback can't fire after this one starts.
    I();
    pending = Single.fromCallable(() -> {
      try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
        // A 404 means there is no release for this app. It is marked with version code -1 instead
        // of being treated as an error.
        if (response.code() == 404) {
          return new ReleaseInfo(-1, null, null);
        }
        if (!response.isSuccessful()) {
          throw new IOException("HTTP " + response.code());
        }
        // A body without version_code makes getInt throw, which reaches onError. version_name and
        // notes default to empty text.
        JSONObject json = new JSONObject(response.body().string());
        return new ReleaseInfo(json.getInt("version_code"), json.optString("version_name"), json.optString("notes"));
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(release -> {
      if (release.versionCode < 0) {
        callback.onNoRelease();
      } else {
        callback.onRelease(release);
      }
    }, callback::onError);
  }

  /** Whether the release is newer than the installed app. */
  public static boolean isNewRelease(Context context, ReleaseInfo releaseInfo) {
    try {
      // Example: installed 12 and release 13 gives true; equal codes or a null release give false.
      long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      return releaseInfo != null && releaseInfo.versionCode > installed;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static void I() {
    if (pending != null) {
      pending.dispose();
      pending = null;
    }
  }
}
