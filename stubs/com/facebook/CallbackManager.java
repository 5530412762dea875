// Stand-in for the Facebook SDK's activity-result router (a social service, not rebuilt here): the
// manager that Factory makes hands the result of a request that a Facebook screen was started for
// to the handler registered for that request code; other results are not its own.
package com.facebook;

import android.content.Intent;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    public static CallbackManager create() {
      return new Router();
    }
  }

  /** Routes a result by its request code: the handler gets the result code and data. */
  class Router implements CallbackManager {
    private final Map<Integer, BiConsumer<Integer, Intent>> handlers = new HashMap<>();

    public void register(int requestCode, BiConsumer<Integer, Intent> handler) {
      handlers.put(requestCode, handler);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
      BiConsumer<Integer, Intent> handler = handlers.get(requestCode);
      if (handler == null) {
        return false;
      }
      handler.accept(resultCode, data);
      return true;
    }
  }
}
