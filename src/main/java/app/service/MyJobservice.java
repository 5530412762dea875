package app.service;

import app.receiver.DailyCheckinReceiver;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import unnamed.ServerListLoader;

/**
 * The app's recurring job: keeps the daily check-in reminder scheduled and refreshes the backup
 * server list.
 */
public class MyJobservice extends JobService {
  @Override
  public boolean onStartJob(JobParameters job) {
    DailyCheckinReceiver.scheduleDailyCheckin(this);
    new ServerListLoader(null).load(this);
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters job) {
    return false;
  }
}
