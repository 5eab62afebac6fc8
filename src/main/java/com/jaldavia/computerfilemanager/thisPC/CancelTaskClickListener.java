/*
 * Any tap on its view asks the owning MoveToRecycleBinTask to show its cancel dialog.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class CancelTaskClickListener implements View.OnClickListener {
    final MoveToRecycleBinTask holder;

    CancelTaskClickListener(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.showCancelDialog();
    }
}
