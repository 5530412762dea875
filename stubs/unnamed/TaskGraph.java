// Stand-in for the mobile ads service's internal task graph (the ads service is not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zzaok;
import com.google.android.gms.internal.ads.zzcxk;

public interface TaskGraph {
  TaskStep begin(zzcxk step, AsyncValue<zzaok> input);
}
