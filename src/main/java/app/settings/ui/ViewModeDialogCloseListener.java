/*
 * Close-button handler for the view mode dialog. It dismisses the dialog without calling
 * ThisPCUtils.setListView, so the stored mode is unchanged.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;

class ViewModeDialogCloseListener implements View.OnClickListener {
  final ViewModeDialogClickListener parent;
  final Dialog dialog;

  ViewModeDialogCloseListener(ViewModeDialogClickListener parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
