/*
 * Click handler for the OK button of the what's-new dialog; a click only dismisses that dialog.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Dialog;
import android.view.View;

class WhatsNewDismissListener implements View.OnClickListener {
    final WhatsNewDialog owner;
    final Dialog dialog;

    WhatsNewDismissListener(WhatsNewDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
