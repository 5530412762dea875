/*
 * Job service whose every run re-arms the daily check-in reminder through DailyCheckinReceiver.
 */
package app.service;

import app.receiver.DailyCheckinReceiver;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * The app's recurring job: keeps the daily check-in reminder scheduled.
 */
public class MyJobservice extends JobService {
  @Override
  public boolean onStartJob(JobParameters job) {
    DailyCheckinReceiver.scheduleDailyCheckin(this);
    // Returning false means the work finished synchronously, so no jobFinished call follows.
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters job) {
    // false asks that this run not be retried.
    return false;
  }
}
