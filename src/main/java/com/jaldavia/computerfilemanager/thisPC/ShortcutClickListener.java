/*
 * Handles the shortcut menu item of ThisPCActivity: counts the use for non-premium users like the
 * other menu listeners, then creates a desktop shortcut for currentFolder, not for the selection.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

/**
 * Places a shortcut of the folder currently shown on the desktop.
 */
class ShortcutClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    ShortcutClickListener(ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {
            activity.countMenuUse();
        }
        activity.createDesktopShortcut(activity.currentFolder);
    }
}
