/*
 * Logging guarded by this constant stays off.
 */
package unnamed;

/**
 * Build-wide debug switches.
 */
public final class DebugConfig {
  public static final boolean LOGGING_ENABLED = false;
}
