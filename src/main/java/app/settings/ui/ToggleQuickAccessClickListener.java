/*
 * Premium click handler for the quick access row; it flips the setting through toggleQuickAccess.
 */
package app.settings.ui;

import android.view.View;

class ToggleQuickAccessClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ToggleQuickAccessClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.toggleQuickAccess();
  }
}
