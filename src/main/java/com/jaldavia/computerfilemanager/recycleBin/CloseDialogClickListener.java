/*
 * Dialog button handler that only dismisses its dialog, ignoring which button was pressed.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.DialogInterface;

final class CloseDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
