/*
 * An immutable value holder; its three public final fields are set once and read directly.
 */
package unnamed;

/**
 * A published release of the app: its version code and name, and what it brings.
 */
public class ReleaseInfo {
  public final int versionCode;
  public final String versionName;
  public final String notes;

  public ReleaseInfo(int versionCode, String versionName, String notes) {
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.notes = notes;
  }
}
