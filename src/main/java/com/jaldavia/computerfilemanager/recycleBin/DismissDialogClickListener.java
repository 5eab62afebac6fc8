/*
 * Dialog button handler that dismisses its dialog and does nothing else, for any button.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
