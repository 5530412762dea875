/*
 * Runs a lookup when created and again on each button press. lookUp builds the request, fetches
 * JSON on an IO thread, and writes the ip and place into the layout on the main thread. Subclasses
 * adjust the screen through the overridable hooks. Their defaults add no ad and do nothing, except
 * V, which shows a failure text. onDestroy cancels the latest lookup so its result is not written
 * to a finished screen.
 */
package net.valvinex.whatismyip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * Looks up the public IP address and its place from the lookup service and shows them. The
 * optional "ip" extra names the address to look up instead of the caller's own. The service is the
 * string resource whatismyip_endpoint, unless the system property "whatismyip.endpoint" names
 * another. Hooks: L() gives the view for the ad slot and S() runs after it is placed; F() when a
 * lookup starts, D() when it is shown, V(Throwable) when it failed.
 */
public class WhatIsMyIpActivity extends AppCompatActivity {
  private static final OkHttpClient client = new OkHttpClient();
  /**
   * Only the most recent lookup; onDestroy disposes this one.
   */
  private Disposable lookup;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wim_activity_what_is_my_ip);
    // L runs after setContentView so the ad container exists; a null view leaves the container
    // empty.
    View ad = L();
    if (ad != null) {
      ((ViewGroup) findViewById(R.id.wim_ad_container)).addView(ad);
    }
    // S runs after the ad is in place and before the first lookup.
    S();
    findViewById(R.id.wim_btn_check).setOnClickListener(v -> lookUp());
    lookUp();
  }

  public View L() {
    return null;
  }

  public void S() {
  }

  public void F() {
  }

  /**
   * A subclass that overrides V without calling super loses the failure text.
   */
  public void V(Throwable throwable) {
    ((TextView) findViewById(R.id.wim_tv_location)).setText(R.string.wim_lookup_failed);
  }

  public void D() {
  }

  private void lookUp() {
    F();
    // The extra is read on every lookup, so a button press repeats the lookup for the same
    // address. With no extra, or an empty one, the caller's own address is looked up.
    HttpUrl.Builder url = HttpUrl.get(System.getProperty("whatismyip.endpoint", getString(R.string.whatismyip_endpoint))).newBuilder();
    String ip = getIntent().getStringExtra("ip");
    if (ip != null && !ip.isEmpty()) {
      url.addQueryParameter("ip", ip);
    }
    Request request = new Request.Builder().url(url.build()).build();
    lookup = Single.fromCallable(() -> {
      try (Response response = client.newCall(request).execute()) {
        // A non-2xx answer becomes an IOException, which reaches V on the main thread.
        if (!response.isSuccessful()) {
          throw new java.io.IOException("HTTP " + response.code());
        }
        return new JSONObject(response.body().string());
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(place -> {
      ((TextView) findViewById(R.id.wim_tv_ip)).setText(place.getString("ip"));
      ((TextView) findViewById(R.id.wim_tv_location)).setText(place.optString("city") + ", " + place.optString("country"));
      // D runs only after both texts are set. optString gives empty text for a missing key, so a
      // reply without a city shows ", " followed by the country.
      D();
    }, this::V);
  }

  @Override
  public void onDestroy() {
    if (lookup != null) {
      lookup.dispose();
    }
    super.onDestroy();
  }
}
