/*
 * A chained builder whose setters store each value and return the same object; splash code in this
 * package reads the package-private fields directly. Until set, both text styles are new
 * TextConfig objects, pages is an empty list, the ints are 0 and nextActivity is null.
 */
package unnamed;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import net.valvinex.support.ui.TextConfig;

/**
 * What the splash shows: the logo, the app's title and slogan with their styles, the onboarding
 * pages of the first start, the layout style, and the screen that comes next.
 */
public class SplashConfig {
  int logo;
  TextConfig titleConfig = new TextConfig();
  int slogan;
  TextConfig sloganConfig = new TextConfig();
  List<OnboardingPage> pages = new ArrayList<>();
  int style;
  Class<? extends Activity> nextActivity;

  public SplashConfig setLogo(int logo) {
    this.logo = logo;
    return this;
  }

  public SplashConfig setTitleConfig(TextConfig titleConfig) {
    this.titleConfig = titleConfig;
    return this;
  }

  public SplashConfig setSlogan(int slogan) {
    this.slogan = slogan;
    return this;
  }

  public SplashConfig setSloganConfig(TextConfig sloganConfig) {
    this.sloganConfig = sloganConfig;
    return this;
  }

  public SplashConfig setPages(List<OnboardingPage> pages) {
    // The caller's list is kept, not copied, so later changes to it show up here.
    this.pages = pages;
    return this;
  }

  public SplashConfig setStyle(int style) {
    this.style = style;
    return this;
  }

  public SplashConfig setNextActivity(Class<? extends Activity> nextActivity) {
    this.nextActivity = nextActivity;
    return this;
  }
}
