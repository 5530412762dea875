// Replacement for Firebase JobDispatcher (not served here): a JobScheduler service that hands
// each job it is started for to onStartJob with the job's tag.
package com.firebase.jobdispatcher;

public abstract class JobService extends android.app.job.JobService {
  public static final String EXTRA_TAG = "tag";

  public abstract boolean onStartJob(JobParameters job);

  public abstract boolean onStopJob(JobParameters job);

  @Override
  public final boolean onStartJob(android.app.job.JobParameters params) {
    return onStartJob(wrap(params));
  }

  @Override
  public final boolean onStopJob(android.app.job.JobParameters params) {
    return onStopJob(wrap(params));
  }

  private static JobParameters wrap(android.app.job.JobParameters params) {
    // A job whose extras lack the tag reaches onStartJob with a null tag.
    String tag = params.getExtras().getString(EXTRA_TAG);
    return () -> tag;
  }
}
