/*
 * Close-button handler for the span count dialog. It only dismisses, and the stored span count
 * stays unchanged.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;

class SpanDialogDismissClickListener implements View.OnClickListener {
  final SpannedCountDialogClickListener parent;
  final Dialog dialog;

  SpanDialogDismissClickListener(SpannedCountDialogClickListener parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
