/*
 * Negative-button handler for an AlertDialog: a click only dismisses that dialog, so the file and
 * its name stay unchanged.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final RenameClickListener renameListener;

    CancelListener(RenameClickListener renameListener) {
        this.renameListener = renameListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
