/*
 * One button with two roles: while the task's running flag is set, it asks to cancel; once the
 * flag is cleared, it dismisses progressDialog.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class DismissOrCancelClickListener implements View.OnClickListener {
    final MoveToRecycleBinTask holder;

    DismissOrCancelClickListener(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.running) {
            this.holder.showCancelDialog();
        } else {
            this.holder.progressDialog.dismiss();
        }
    }
}
