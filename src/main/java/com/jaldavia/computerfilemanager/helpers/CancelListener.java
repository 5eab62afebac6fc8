package com.jaldavia.computerfilemanager.helpers;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final RenameClickListener2 pending1;

    CancelListener(RenameClickListener2 pending1) {
        this.pending1 = pending1;
    }

    /**
     * Only dismisses the dialog, so the pending rename never runs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
