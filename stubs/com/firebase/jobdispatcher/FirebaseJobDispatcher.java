// Replacement for Firebase JobDispatcher (not served here): builds jobs and hands them to its
// driver, which schedules them through Android's JobScheduler.
package com.firebase.jobdispatcher;

import unnamed.ScheduledJob;

public class FirebaseJobDispatcher {
  private final Driver driver;

  public FirebaseJobDispatcher(Driver driver) {
    this.driver = driver;
  }

  public ScheduledJob.Builder newJobBuilder() {
    return new ScheduledJob.Builder();
  }

  /** Schedules the job, or throws ScheduleFailedException when the driver refuses it. */
  public void mustSchedule(ScheduledJob job) {
    int result = driver.schedule(job);
    if (result != 0) {
      throw new ScheduleFailedException("Failed to schedule job " + job.getTag() + ": " + result);
    }
  }

  public int cancel(String tag) {
    return driver.cancel(tag);
  }

  public static class ScheduleFailedException extends RuntimeException {
    public ScheduleFailedException(String message) {
      super(message);
    }
  }
}
