/*
 * Premium click handler for the thumbnails row; it flips the setting through toggleThumbnails.
 */
package app.settings.ui;

import android.view.View;

class ToggleThumbnailsClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ToggleThumbnailsClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.toggleThumbnails();
  }
}
