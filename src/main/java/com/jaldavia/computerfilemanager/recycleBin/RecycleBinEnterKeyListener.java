/*
 * Turns an Enter key press in a Recycle Bin view into closing the soft keyboard and showing the
 * activity's search-coming-soon notice.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.KeyEvent;
import android.view.View;

class RecycleBinEnterKeyListener implements View.OnKeyListener {

    final RecycleBinActivity activity;

    RecycleBinEnterKeyListener(RecycleBinActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-down is consumed; the Enter key-up and every other key return false
        // and keep their default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.hideKeyboard();
            activity.showSearchComingSoon();
            return true;
        }
        return false;
    }
}
