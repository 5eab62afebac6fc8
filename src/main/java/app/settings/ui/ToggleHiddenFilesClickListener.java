/*
 * Premium click handler for the hidden files row; it flips the setting through
 * toggleShowHiddenFiles.
 */
package app.settings.ui;

import android.view.View;

class ToggleHiddenFilesClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ToggleHiddenFilesClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.toggleShowHiddenFiles();
  }
}
