/*
 * Sets the content from getLayoutId(). An Integer is used as a layout resource id; any other value
 * is cast to a View, so returning anything else throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen shown as a dialog. getLayoutId() gives the layout: a layout resource id, or a View.
 */
public abstract class BaseDialogActivity extends AppCompatActivity {
  public abstract Object getLayoutId();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Object layout = getLayoutId();
    if (layout instanceof Integer) {
      setContentView((Integer) layout);
    } else {
      setContentView((android.view.View) layout);
    }
  }
}
