package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that set their own content view.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
}
