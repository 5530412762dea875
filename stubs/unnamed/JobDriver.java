// Replacement for Firebase JobDispatcher's driver (not served here): schedules each job through
// Android's JobScheduler. A recurring job repeats at the shortest period JobScheduler allows.
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import com.firebase.jobdispatcher.Driver;
import com.firebase.jobdispatcher.JobService;

public class JobDriver implements Driver {
  private final Context context;

  public JobDriver(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public int schedule(ScheduledJob job) {
    PersistableBundle extras = new PersistableBundle();
    extras.putString(JobService.EXTRA_TAG, job.tag);
    JobInfo.Builder info = new JobInfo.Builder(job.tag.hashCode(), new ComponentName(context, job.service))
        .setExtras(extras)
        .setPersisted(job.lifetime == JobLifetime.FOREVER);
    if ((job.constraints & ScheduledJob.ON_ANY_NETWORK) != 0) {
      info.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
    }
    if (job.recurring) {
      // A recurring job's window start is ignored here, while Firebase JobDispatcher uses the
      // window as period and flex.
      info.setPeriodic(Math.max(JobInfo.getMinPeriodMillis(), job.trigger.windowEnd * 1000L));
    } else {
      info.setMinimumLatency(job.trigger.windowStart * 1000L).setOverrideDeadline(job.trigger.windowEnd * 1000L);
    }
    int result = scheduler().schedule(info.build());
    return result == JobScheduler.RESULT_SUCCESS ? 0 : 1;
  }

  @Override
  public int cancel(String tag) {
    scheduler().cancel(tag.hashCode());
    return 0;
  }

  private JobScheduler scheduler() {
    return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }
}
