// Replacement for Firebase JobDispatcher's Job (not served here): a job's service, tag,
// lifetime, constraints, trigger and recurrence, built by its Builder.
package unnamed;

import com.firebase.jobdispatcher.JobService;

public class ScheduledJob {
  /** Constraint: any network must be up. */
  public static final int ON_ANY_NETWORK = 1 << 1;
  final Class<? extends JobService> service;
  final String tag;
  final int lifetime;
  final int constraints;
  final JobTrigger trigger;
  final boolean recurring;

  ScheduledJob(Builder builder) {
    service = builder.service;
    tag = builder.tag;
    lifetime = builder.lifetime;
    constraints = builder.constraints;
    trigger = builder.trigger;
    recurring = builder.recurring;
  }

  public String getTag() {
    return tag;
  }

  public static class Builder {
    private Class<? extends JobService> service;
    private String tag;
    private int lifetime = JobLifetime.UNTIL_NEXT_BOOT;
    private int constraints;
    private JobTrigger trigger = JobTrigger.NOW;
    private boolean recurring;

    public Builder setService(Class<? extends JobService> service) {
      this.service = service;
      return this;
    }

    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setLifetime(int lifetime) {
      this.lifetime = lifetime;
      return this;
    }

    public Builder setConstraints(int... constraints) {
      this.constraints = 0;
      for (int constraint : constraints) {
        this.constraints |= constraint;
      }
      return this;
    }

    public Builder setTrigger(JobTrigger trigger) {
      this.trigger = trigger;
      return this;
    }

    public Builder setRecurring(boolean recurring) {
      this.recurring = recurring;
      return this;
    }

    /**
     * No check is made here, while Firebase JobDispatcher's builder rejects a job without a
     * service or tag.
     */
    public ScheduledJob build() {
      return new ScheduledJob(this);
    }
  }
}
