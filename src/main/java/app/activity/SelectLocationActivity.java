/*
 * Routes to one of two server lists, chosen by the fast-server flag as stored when this starts,
 * and forwards any extras unchanged.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.utils.AppPreference;

/**
 * The location picker: opens the server list of the stored mode (the fast list, or the main
 * list) with the caller's extras, and closes.
 */
public class SelectLocationActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Class<?> list = AppPreference.get(this).getFastServer() ? ServerList3Activity.class : ServerList2Activity.class;
    Intent intent = new Intent(this, list);
    if (getIntent().getExtras() != null) {
      intent.putExtras(getIntent().getExtras());
    }
    startActivity(intent);
    // Finishing keeps this empty screen out of the back stack, so back from the list returns to
    // the caller.
    finish();
  }
}
