/*
 * Base screen that applies the stored language before any resource is read. onCreate sets the
 * content and binds the views; onDestroy releases the binding.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import app.utils.AppPreference;
import app.utils.LocaleUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: shows getLayoutId() and binds the @BindView fields, so they are ready
 * after super.onCreate. The screen speaks the language chosen in the settings.
 */
public abstract class BaseActivity extends AppCompatActivity {
  private Unbinder unbinder;

  public abstract int getLayoutId();

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context here, before onCreate, makes every string and layout resolve in
    // the chosen language.
    super.attachBaseContext(LocaleUtils.applyLanguage(newBase, AppPreference.get(newBase).getSelectedLanguageIndex()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    unbinder = ButterKnife.bind(this);
  }

  @Override
  public void onDestroy() {
    // The unbinder is null if onCreate never reached binding. Unbinding before super.onDestroy
    // clears the bound fields first.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }
}
