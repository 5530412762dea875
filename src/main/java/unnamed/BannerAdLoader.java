/*
 * Loads a banner ad. It creates a view sized from the response's size specs, builds an ad
 * component around that view, binds the view and then loads the response's content body into it.
 * The setup is chained onto an already-completed future, so it runs on the supplied executor
 * rather than on the caller's thread. When content loading completes, the view is told its content
 * has loaded, video options are applied, and the returned future yields the component's ad.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zztw;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * A {@link AdLoadStrategy} to load banner ads given a {@link AdLoaderFactory}.
 */
public final class BannerAdLoader implements AdLoadStrategy<BannerAd> {
  private final Context context;
  private final AdLoaderFactory adLoaderFactory;
  private final Executor executor;
  private final AdViewFactory viewFactory;
  private final AdConfig adConfig;

  private final Mapper<LoadResponse, MappedResponse> requestMapper;

  public BannerAdLoader(
      AdLoaderFactory adLoaderFactory,
      Context context,
      Executor executor,
      AdViewFactory viewFactory,
      AdConfig adConfig,
      Mapper<LoadResponse, MappedResponse> requestMapper) {
    this.context = context;
    this.adLoaderFactory = adLoaderFactory;
    this.executor = executor;
    this.viewFactory = viewFactory;
    this.adConfig = adConfig;
    this.requestMapper = requestMapper;
  }

  /** Returns true if this loader can load an ad with the given request and response. */
  @Override
  public boolean canLoad(LoadRequest request, LoadResponse response) {
    // Both the content and its body must be present, because load reads response.content without a
    // null check.
    return (response.content != null) && (response.content.contentBody != null);
  }

  /** Returns a {@link ResultFuture} for the banner ad with the given request and response. */
  @Override
  public ResultFuture<BannerAd> load(final LoadRequest request, final LoadResponse response) {
    // This completed future only serves as a starting point, so that transformAsync runs the body
    // on executor.
    ResultFuture<Void> immediate = FutureUtil.immediate(null);

    return FutureUtil.transformAsync(
        immediate,
        ignored -> {
          zztw adSize = AdSizes.fromSpecs(context, response.sizeSpecs);
          AdViewHolder view = viewFactory.createView(adSize);
          view.setViewOption(response.viewOption);
          AdComponent adResult =
              adLoaderFactory.create(
                  new LoadContext(request, response, null),
                  new AdViewSpec(
                      new AdContainerView(context, view.getView(), requestMapper.apply(response)),
                      Objects.requireNonNull(view),
                      VideoControllerAdapter.create(view),
                      AdSizes.toSpec(adSize)));
          adResult.getViewBinder().bind(view, false);
          // Impressions the component reports are forwarded to the view's impression tracker, if
          // the view has one.
          adResult.getImpressionListeners().register(new AdImpressionNotifier(view), AdExecutors.defaultExecutor);
          adResult.getViewBinder();
          ResultFuture<Void> componentResults =
              ContentLoader.load(view, response.content.contentBase, response.content.contentBody);
          // When the response asks for it, the view is destroyed once content loading completes,
          // through a listener on the same future.
          if (response.destroyAfterLoad) {
            componentResults.addListener(ViewDestroyTask.create(view), executor);
          }
          componentResults.addListener(
              () -> {
                view.notifyContentLoaded();
                ViewVideoControl videoController = view.getVideoControl();
                // Video options are applied only when the config has them and the view exposes a
                // video control.
                if (adConfig.videoOptions != null && videoController != null) {
                  videoController.applyOptions(adConfig.videoOptions);
                }
              },
              executor);
          // The result discards the content-load value and yields the component's ad once loading
          // completes.
          return FutureUtil.transform(componentResults, new ResultExtractor(adResult), AdExecutors.defaultExecutor);
        },
        executor);
  }
}
