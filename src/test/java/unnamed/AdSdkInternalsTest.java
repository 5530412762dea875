/*
 * Robolectric tests for the ad SDK internals: the size signal written into a request bundle,
 * parsing of the response's params, the rewarded loader and its event relay, the banner loaders'
 * readiness checks, Base64Util, the Keccak permutation classes and the video controller adapter.
 * Helpers build sizes and run the size supplier so that tests can assert on bundle keys. Futures
 * are settled by hand, and a direct executor runs the callbacks before the next assertion.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Bundle;
import com.google.android.gms.internal.ads.zzaok;
import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztw;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.junit.Rule;
import app.LoopbackServers;

@RunWith(RobolectricTestRunner.class)
public class AdSdkInternalsTest {
  @Rule
  public final LoopbackServers servers = new LoopbackServers();
  /**
   * Builds a zztw with the given width and height, the fluid flag in zzccg, and a "WxH" label in
   * zzabd. For example, (300, 250) gives "300x250".
   */
  private static zztw size(int width, int height, boolean fluid) {
    zztw size = new zztw();
    size.width = width;
    size.height = height;
    size.zzccg = fluid;
    size.zzabd = width + "x" + height;
    return size;
  }

  private static Bundle writeSizeSignal(zztw adSize) throws Exception {
    RequestConfig config = new RequestConfig();
    config.adSize = adSize;
    // The first supplier gives an immediate null, and the screen-config supplier always returns
    // "screen-config", so the "sc" key can be checked exactly.
    AdSizeInfoSupplier supplier = new AdSizeInfoSupplier(() -> AsyncValues.immediate(null), config,
        RuntimeEnvironment.getApplication(), () -> () -> "screen-config");
    Bundle bundle = new Bundle();
    // supply() returns a future. get() waits for it, and the result writes its keys into the
    // bundle.
    supplier.supply().get().writeTo(bundle);
    return bundle;
  }

  @Test
  public void theSizeSignalListsTheSizesAndTheScreen() throws Exception {
    zztw multi = size(300, 250, false);
    multi.zzccf = new zztw[] {size(300, 250, false), size(0, 0, true), size(728, 90, false)};
    Bundle bundle = writeSizeSignal(multi);
    // For the parent 300x250 with children 300x250, fluid 0x0 and 728x90, "sz" reads
    // "320x50|300x250|728x90", "fluid" reads "height", and "format" takes the parent's label.
    assertEquals("320x50|300x250|728x90", bundle.getString("sz"));
    assertEquals("height", bundle.getString("fluid"));
    assertEquals("300x250", bundle.getString("format"));
    assertEquals("screen-config", bundle.getString("sc"));
    assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels, bundle.getInt("sw"));
    assertEquals(3, bundle.getParcelableArrayList("valid_ad_sizes").size());
    // A parent with positive width has no "smart_w" key.
    assertFalse(bundle.containsKey("smart_w"));

    // Width -1 produces the "full" smart width, no "sz" list, and a single valid size.
    Bundle smart = writeSizeSignal(size(-1, 50, false));
    assertEquals("full", smart.getString("smart_w"));
    assertNull(smart.getString("sz"));
    assertEquals(1, smart.getParcelableArrayList("valid_ad_sizes").size());
  }

  @Test
  public void theParamsAreReadAndTheOptionsSerialised() throws Exception {
    zzaok options = new zzaok();
    options.zzdlo = new Bundle();
    options.zzdlo.putString("npa", "1");
    String response = "{\"other\":{\"skip\":[1,2]},\"params\":\"p=1&q=2\"}";
    RequestParams parsed = (RequestParams) new JsonResponseParser(options)
        .apply(new ByteArrayInputStream(response.getBytes(StandardCharsets.UTF_8))).get();
    assertEquals("p=1&q=2", parsed.params);
    // The "params" string is read as is, and the options bundle is written out as JSON, giving
    // {"npa":"1"}.
    assertEquals("{\"npa\":\"1\"}", parsed.serializedParams);

    // Once the bundle holds a byte array, the serialized options come back as "{}". The response
    // below has no "params", so params reads as an empty string.
    options.zzdlo.putByteArray("raw", new byte[] {1});
    parsed = (RequestParams) new JsonResponseParser(options).apply(new ByteArrayInputStream("{}".getBytes(StandardCharsets.UTF_8))).get();
    assertEquals("", parsed.params);
    assertEquals("{}", parsed.serializedParams);
  }

  /**
   * Implements every listener form the relay can deliver to and logs each call with its own tag,
   * so a test can check which forms were reached and in what order.
   */
  static class Recorder implements RewardedAdLoadCallback, RewardedAdCallback, RewardedVideoListener, RewardWithIdsListener,
      RewardWithIdsAppListener, AdLoadListener<LoadedRewardedAd> {
    final List<String> heard = new ArrayList<>();

    public void onRewardedAdFailedToLoad(int errorCode) {
      heard.add("load-failed " + errorCode);
    }

    public void onRewardedAdFailedToShow(int errorCode) {
      heard.add("show-failed " + errorCode);
    }

    public void onRewarded(RewardDetails reward) {
      heard.add("details " + reward.type + " " + reward.amount);
    }

    public void onRewarded(AdReward reward) {
      heard.add("app " + reward.getType());
    }

    public void onRewardedVideoAdFailedToLoad(int errorCode) {
      heard.add("video-failed " + errorCode);
    }

    public void onRewarded(RewardDetails reward, String firstId, String secondId) {
      heard.add("details-ids " + firstId + " " + secondId);
    }

    public void onRewarded(AdReward reward, String firstId, String secondId) {
      heard.add("app-ids " + firstId + " " + secondId);
    }

    public void onAdLoaded(LoadedRewardedAd ad) {
      heard.add("loaded");
    }

    public void onAdFailedToLoad(int errorCode) {
      heard.add("failed " + errorCode);
    }
  }

  @Test
  public void theRewardedLoaderChecksItsRequestAndTheRelayReachesEveryListenerForm() throws Exception {
    Recorder app = new Recorder();
    RewardedAdEventRelay relay = new RewardedAdEventRelay();
    relay.addListener(app);
    SettableFuture<LoadedRewardedAd> pending = SettableFuture.create();
    List<AdModule> modules = new ArrayList<>();
    // The builder records each AdModule it is given, so the test can inspect the request config
    // and custom URL that the loader built.
    SdkComponent sdk = () -> new RewardedAdComponentBuilder() {
      public RewardedAdComponentBuilder setAdModule(AdModule module) {
        modules.add(module);
        return this;
      }

      public RewardedAdComponentBuilder setEventModule(EventModule module) {
        return this;
      }

      public RewardedAdComponent build() {
        return new RewardedAdComponent() {
        };
      }
    };
    // The pipeline ignores the builder and executor and returns the pending future, so the test
    // decides when the load finishes.
    AdLoadPipeline<RewardedAdComponent, LoadedRewardedAd> pipeline = (builder, executor) -> FutureValue.of(pending);
    RewardedAdLoader loader = new RewardedAdLoader(new Activity(), MoreExecutors.directExecutor(), sdk, pipeline, relay,
        new RequestConfig.Builder(), new AdLoadOptions() {
        });

    // A null ad unit is refused: loadAd returns false and reports error 1 through both the
    // rewarded-ad and the rewarded-video failure callbacks.
    assertFalse(loader.loadAd(new zztp(), null, null, app));
    assertEquals(List.of("load-failed 1", "video-failed 1"), app.heard);

    assertTrue(loader.loadAd(new zztp(), "unit-1", new ContentUrlExtras("https://example.test/page"), app));
    assertTrue(loader.isLoading());
    assertEquals("unit-1", modules.get(0).requestConfig.adUnit);
    assertEquals("https://example.test/page", modules.get(0).customUrl);
    // A second load for the same unit while the first is pending is refused.
    assertFalse(loader.loadAd(new zztp(), "unit-1", null, app));
    // Setting the future ends the load. Because the executor is direct, isLoading is already false
    // by the next line.
    pending.set(new LoadedRewardedAd() {
    });
    assertFalse(loader.isLoading());

    app.heard.clear();
    relay.onRewarded(new AdReward() {
      public String getType() {
        return "coins";
      }

      public int getAmount() {
        return 150;
      }
    }, "user", "data");
    // One onRewarded call with two ids reaches all four listener forms, in this order: details,
    // app reward, details with ids, app reward with ids.
    assertEquals(List.of("details coins 150", "app coins", "details-ids user data", "app-ids user data"), app.heard);
  }

  @Test
  public void theBannerLoadersFollowTheContentAndTheDelayTrigger() {
    RequestConfig config = new RequestConfig();
    LoadRequest request = new LoadRequest(new RequestDetails(config));
    LoadResponse response = new LoadResponse();
    BannerAdLoader banner = new BannerAdLoader(null, RuntimeEnvironment.getApplication(), MoreExecutors.directExecutor(), null, new AdConfig(), null);
    DelayedBannerAdLoader delayed = new DelayedBannerAdLoader(null, banner, null, null, null);
    // canLoad needs response content with both a URL and HTML, so it is false for no content and
    // for a URL with null HTML.
    assertFalse(banner.canLoad(request, response));
    response.content = new ResponseContent("https://example.test/", null);
    assertFalse(banner.canLoad(request, response));
    response.content = new ResponseContent("https://example.test/", "<p>ad</p>");
    assertTrue(banner.canLoad(request, response));
    // The delayed loader also needs a delay trigger on the request config. It stays false until
    // one is set, even with full content.
    assertFalse(delayed.canLoad(request, response));
    config.delayTrigger = SettableFuture.create();
    assertTrue(delayed.canLoad(request, response));
  }

  @Test
  public void base64RoundTripsInBothAlphabetsAndRejectsWhatDoesNotDecode() {
    byte[] data = {(byte) 0xfb, (byte) 0xff, 0x01, 0x7e};
    // The URL-safe alphabet gives no padding and the standard one pads with "=", and both forms
    // decode back to the same bytes.
    assertEquals("-_8Bfg", Base64Util.encode(data, true));
    assertEquals("+/8Bfg==", Base64Util.encode(data, false));
    assertArrayEquals(data, Base64Util.decode(Base64Util.encode(data, true), true));
    assertArrayEquals(data, Base64Util.decode(Base64Util.encode(data, false), false));
    assertEquals(0, Base64Util.decode("", false).length);
    try {
      // A lone padding character cannot be decoded and raises IllegalArgumentException. An empty
      // string decodes to zero bytes.
      Base64Util.decode("=", false);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void thePermutationsRewriteTheSharedState() {
    KeccakState state = new KeccakState();
    state.w0 = 0x0123456789abcdefL;
    state.w48 = 0xc;
    state.w162 = 0xa;
    // The same starting words are permuted twice, once with null arguments and once with one-byte
    // arrays. Equal w30 values show that the result depends only on the shared state.
    new KeccakPermutation(state).apply(null, null);
    long afterPermutation = state.w30;
    // Runs after w30 has been captured, so it only has to complete without an exception.
    new PermutationRound(state).apply(null, null);
    KeccakState again = new KeccakState();
    again.w0 = 0x0123456789abcdefL;
    again.w48 = 0xc;
    again.w162 = 0xa;
    new KeccakPermutation(again).apply(new byte[1], new byte[1]);
    assertEquals(afterPermutation, again.w30);
  }

  @Test
  public void aBannerSpecsVideoControllerIsItsViewsVideoControl() throws Exception {
    ViewVideoControl control = options -> { };
    // A dynamic proxy stands in for the view holder: getVideoControl returns the control, and
    // every other method returns null.
    AdViewHolder view = (AdViewHolder) java.lang.reflect.Proxy.newProxyInstance(AdViewHolder.class.getClassLoader(),
        new Class<?>[] {AdViewHolder.class}, (proxy, method, args) -> method.getName().equals("getVideoControl") ? control : null);
    // The adapter's video controller must be the very instance the view returned.
    assertSame(control, VideoControllerAdapter.create(view).getVideoController());
  }
}
