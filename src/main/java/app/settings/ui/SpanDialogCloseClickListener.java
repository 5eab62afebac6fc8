/*
 * Close-button handler for the span count dialog. It dismisses the dialog without reading the
 * radio group, so no count is stored.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;

class SpanDialogCloseClickListener implements View.OnClickListener {
  final SpannedCountDialogClickListener parent;
  final Dialog dialog;

  SpanDialogCloseClickListener(SpannedCountDialogClickListener parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
