// Replacement for Firebase JobDispatcher (not served here): what a running job is told.
package com.firebase.jobdispatcher;

public interface JobParameters {
  String getTag();
}
