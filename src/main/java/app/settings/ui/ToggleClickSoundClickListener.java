/*
 * Premium click handler for the click sound row; it flips the setting through toggleClickSound.
 */
package app.settings.ui;

import android.view.View;

class ToggleClickSoundClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ToggleClickSoundClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.toggleClickSound();
  }
}
