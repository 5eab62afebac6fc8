/*
 * Opens the Documents quick folder through the activity when its view is clicked.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class DocumentsClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    DocumentsClickListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.openQuickFolder("Documents");
    }
}
