// Stand-in for the mobile ads service's internal signal generation step: the request's signal bundle (the ads service is not rebuilt here).
package unnamed;

import android.os.Bundle;
import com.google.android.gms.internal.ads.zzaok;
import java.util.concurrent.Executor;

public class SignalService implements AsyncFunction<zzaok, Bundle> {
  public SignalService(Executor executor, SignalCollector collector) {
  }

  @Override
  public AsyncValue<Bundle> apply(zzaok request) {
    return AsyncValues.immediate(request.zzdlo == null ? new Bundle() : new Bundle(request.zzdlo));
  }
}
