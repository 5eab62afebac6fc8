/*
 * A plain data holder for one shortcut: every field is public and mutable, the no-argument
 * constructor keeps the defaults, and the full constructor copies each argument as given without
 * checking ranges.
 */
package app.model;

/**
 * Field defaults are empty strings, counts of 1 and showLabels false.
 */
public class AppShortcut {
  public String name = "";
  public String title = "";
  public String summary = "";
  public int columns = 1;
  public boolean showLabels = false;
  public int spanCount = 1;
  public int sortOrder = 1;

  /**
   * Replaces every default, including with null strings if passed.
   */
  public AppShortcut(String name, String title, String summary, int columns, boolean showLabels, int spanCount,
      int sortOrder) {
    this.name = name;
    this.title = title;
    this.summary = summary;
    this.columns = columns;
    this.showLabels = showLabels;
    this.spanCount = spanCount;
    this.sortOrder = sortOrder;
  }

  public AppShortcut() {
  }

}
