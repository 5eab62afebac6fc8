/*
 * Closes the properties dialog on click; unlike the Apply listener, it writes no delete setting.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final RecycleBinPropertiesDialog dialog;

    OkClickListener(RecycleBinPropertiesDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
