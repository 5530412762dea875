// Replacement for Firebase JobDispatcher's Trigger (not served here): when a job may run, as a
// window of seconds from now.
package unnamed;

/**
 * Only NOW is offered here, unlike Firebase JobDispatcher's Trigger, which also builds execution
 * windows.
 */
public final class JobTrigger {
  public static final JobTrigger NOW = new JobTrigger(0, 0);
  final int windowStart;
  final int windowEnd;

  private JobTrigger(int windowStart, int windowEnd) {
    this.windowStart = windowStart;
    this.windowEnd = windowEnd;
  }
}
