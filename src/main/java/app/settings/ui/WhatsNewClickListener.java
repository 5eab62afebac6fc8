/*
 * Click handler for the about screen's what's new row. It builds a new WhatsNewDialog for the
 * fragment's activity and shows it.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.WhatsNewDialog;

class WhatsNewClickListener implements View.OnClickListener {
  final AboutSettingsFragment fragment;

  WhatsNewClickListener(AboutSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    new WhatsNewDialog(fragment.getActivity()).show();
  }
}
