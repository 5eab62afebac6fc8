/*
 * Click handler for the premium clear quick access row. It passes the fragment's activity to
 * FileActions.clearBookmarks.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.FileActions;

class ClearQuickAccessClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ClearQuickAccessClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    FileActions.clearBookmarks(fragment.getActivity());
  }
}
