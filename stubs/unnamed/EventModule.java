// Stand-in for the mobile ads service's internal event module: listeners with their executors (the ads service is not rebuilt here).
package unnamed;

import com.google.android.gms.ads.reward.AdMetadataListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventModule {
  final List<Object> listeners;

  EventModule(List<Object> listeners) {
    this.listeners = listeners;
  }

  public static class Builder {
    private final List<Object> listeners = new ArrayList<>();

    public Builder addLoadEventListener(AdLoadEventListener listener, Executor executor) {
      listeners.add(listener);
      return this;
    }

    public Builder addDisplayEventListener(AdDisplayEventListener listener, Executor executor) {
      listeners.add(listener);
      return this;
    }

    public Builder addInteractionListener(AdInteractionListener listener, Executor executor) {
      listeners.add(listener);
      return this;
    }

    public Builder addMetadataListener(AdMetadataListener listener, Executor executor) {
      listeners.add(listener);
      return this;
    }

    public Builder addCompletionListener(AdCompletionListener listener, Executor executor) {
      listeners.add(listener);
      return this;
    }

    public EventModule build() {
      return new EventModule(listeners);
    }
  }
}
