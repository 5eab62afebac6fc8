/*
 * Premium click handler for the quick access expanded row; it flips the setting through
 * toggleQuickAccessExpanded.
 */
package app.settings.ui;

import android.view.View;

class ToggleQuickAccessExpandedClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ToggleQuickAccessExpandedClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.toggleQuickAccessExpanded();
  }
}
