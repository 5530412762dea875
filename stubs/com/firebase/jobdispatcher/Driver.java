// Replacement for Firebase JobDispatcher (not served here): the scheduler a dispatcher hands jobs to.
package com.firebase.jobdispatcher;

import unnamed.ScheduledJob;

public interface Driver {
  /** Returns 0 when the job was scheduled. */
  int schedule(ScheduledJob job);

  int cancel(String tag);
}
