/*
 * A tap on its view dismisses the task's confirmDialog and leaves the task and its progressDialog
 * as they are.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MoveToRecycleBinTask holder;

    DismissDialogClickListener(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.confirmDialog.dismiss();
    }
}
