/*
 * Mutable data holder for one list row: a checked flag, a label, an enabled flag, one AppShortcut
 * and a list of AppShortcut values.
 */
package app.model;

import java.util.ArrayList;

public class ListEntry {
  public boolean checked;
  public String label;
  public boolean enabled;
  public AppShortcut callback;
  public ArrayList<AppShortcut> listeners;

  /**
   * Leaves the flags false and the label, the AppShortcut and the listeners list null.
   */
  public ListEntry() {
  }

  public ListEntry(boolean checked, String label, boolean enabled, AppShortcut callback,
      ArrayList<AppShortcut> listeners) {
    this.checked = checked;
    this.label = label;
    this.enabled = enabled;
    this.callback = callback;
    this.listeners = listeners;
  }

}
