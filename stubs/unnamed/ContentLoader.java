// Stand-in for the mobile ads service's internal ad markup loader (the ads service is not rebuilt here).
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.google.common.util.concurrent.SettableFuture;

public final class ContentLoader {
  /** Loads the markup into the holder's WebView; done when the page has loaded. */
  public static ResultFuture<Void> load(AdViewHolder holder, String base, String body) {
    SettableFuture<Void> loaded = SettableFuture.create();
    if (!(holder.getView() instanceof WebView)) {
      loaded.setException(new IllegalStateException("The ad view is not a WebView"));
      return FutureValue.of(loaded);
    }
    WebView web = (WebView) holder.getView();
    web.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        loaded.set(null);
      }
    });
    web.loadDataWithBaseURL(base, body, "text/html", "UTF-8", null);
    return FutureValue.of(loaded);
  }
}
