/*
 * Two calls a screen uses to show or hide its overlay dialog.
 */
package unnamed;

/**
 * Something a screen shows to the user over its content.
 */
public interface Presenter {
  void showDialog();

  void dismissDialog();
}
