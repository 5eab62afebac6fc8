/*
 * Callback that receives a loaded ArrayList of ListEntry items.
 */
package app.callbacks;

import app.model.ListEntry;

import java.util.ArrayList;

public interface EntriesCallback {
  void onEntriesLoaded(ArrayList<ListEntry> entries);
}
