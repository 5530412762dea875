/*
 * An immutable drawer entry; the four-argument constructor makes an entry that starts no section.
 */
package unnamed;

/**
 * An entry of the home screen's drawer: its id, icon and title; a selected entry is highlighted and
 * a section start has a divider above it.
 */
public class MenuItem2 {
  final int id;
  final int iconRes;
  final String title;
  final boolean selected;
  /**
   * The fields are package-private and final, so same-package code reads them directly; this one
   * is false unless the five-argument constructor gets true.
   */
  final boolean sectionStart;

  public MenuItem2(int id, int iconRes, String title, boolean selected) {
    this(id, iconRes, title, selected, false);
  }

  public MenuItem2(int id, int iconRes, String title, boolean selected, boolean sectionStart) {
    this.id = id;
    this.iconRes = iconRes;
    this.title = title;
    this.selected = selected;
    this.sectionStart = sectionStart;
  }
}
