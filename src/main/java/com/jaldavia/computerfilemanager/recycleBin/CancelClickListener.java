/*
 * Closes the recycle bin properties dialog without writing any setting, so pending checkbox
 * changes are dropped.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final RecycleBinPropertiesDialog dialog;

    CancelClickListener(RecycleBinPropertiesDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
