package unnamed;

import android.app.Activity;

/**
 * An invisible screen that hosts a full-screen ad; the subclass loads it in onCreate.
 */
public abstract class BaseAdActivity extends Activity {
}
