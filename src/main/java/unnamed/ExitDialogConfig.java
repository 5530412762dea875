/*
 * ExitDialogManager keeps the built config, and the exit screens read it back through the getters.
 * The header, GIF, icon, icon-visibility and fallback getters return fixed values whatever the
 * builder set. The builder writes straight into one config object, so setters called after build()
 * still change the config that was handed out.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdViewListener;
import java.util.List;
import valvinex.exitad.StrategyExitActivity;

/**
 * What the exit screens show: the style (layout type), the message (title), the check-in items
 * (actions), the native ad and its image loader, whether back closes the app (cancelable), and a
 * countdown of maxCount seconds when autoDismiss is on. After the full-screen exit ad comes the
 * strategy exit screen.
 */
public class ExitDialogConfig {
  private int style;
  private String message;
  private List<ExitCheckinItemBuilder> checkinItems;
  private MatrixNativeAd.Builder nativeAdBuilder;
  private MatrixNativeAdViewListener adViewListener;
  /**
   * Defaults to true, so back stays enabled unless setCancelable(false) is called.
   */
  private boolean cancelable = true;
  private boolean autoDismiss;
  private int maxCount;

  public int getLayoutType() {
    return style;
  }

  public String getTitle() {
    return message;
  }

  public List<ExitCheckinItemBuilder> getActions() {
    return checkinItems;
  }

  public MatrixNativeAd.Builder getAdBuilder() {
    return nativeAdBuilder;
  }

  /**
   * Returns the listener stored by setAdViewListener.
   */
  public MatrixNativeAdViewListener getAdLayout() {
    return adViewListener;
  }

  public boolean isBackEnabled() {
    return cancelable;
  }

  /**
   * The countdown is 0 while autoDismiss is off, whatever maxCount holds. For example,
   * setMaxCount(5) alone gives 0, and adding setAutoDismiss(true) gives 5.
   */
  public int getCountdownSeconds() {
    return autoDismiss ? maxCount : 0;
  }

  public View getHeaderView() {
    return null;
  }

  public int getGifResource() {
    return 0;
  }

  public boolean isIconVisible() {
    return true;
  }

  /**
   * Always -1, whatever the builder set.
   */
  public int getIconResource() {
    return -1;
  }

  public Class<? extends Activity> getFallbackActivity() {
    return StrategyExitActivity.class;
  }

  public static class Builder {
    private final ExitDialogConfig config = new ExitDialogConfig();

    public Builder setStyle(int style) {
      config.style = style;
      return this;
    }

    public Builder setAdViewListener(MatrixNativeAdViewListener listener) {
      config.adViewListener = listener;
      return this;
    }

    public Builder setNativeAdBuilder(MatrixNativeAd.Builder builder) {
      config.nativeAdBuilder = builder;
      return this;
    }

    public Builder setCheckinItems(List<ExitCheckinItemBuilder> items) {
      config.checkinItems = items;
      return this;
    }

    public Builder setMessage(String message) {
      config.message = message;
      return this;
    }

    public Builder setMaxCount(int seconds) {
      config.maxCount = seconds;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      config.cancelable = cancelable;
      return this;
    }

    public Builder setAutoDismiss(boolean autoDismiss) {
      config.autoDismiss = autoDismiss;
      return this;
    }

    /**
     * Returns the builder's own instance, not a copy, so a second build() yields the same object.
     */
    public ExitDialogConfig build() {
      return config;
    }
  }
}
