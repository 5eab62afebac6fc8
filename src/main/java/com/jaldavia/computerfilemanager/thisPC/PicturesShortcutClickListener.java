/*
 * Shortcut tap handler that asks the activity to open its quick folder named "Pictures" through
 * openQuickFolder.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class PicturesShortcutClickListener implements View.OnClickListener {
    final ThisPCActivity activity;

    PicturesShortcutClickListener(final ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openQuickFolder("Pictures");
    }
}
