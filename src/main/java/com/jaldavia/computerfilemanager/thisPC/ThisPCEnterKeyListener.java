/*
 * An Enter key-down in a This PC view hides the soft keyboard, shows the search-coming-soon notice
 * and consumes the key; other keys and the key-up pass through.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.KeyEvent;
import android.view.View;

class ThisPCEnterKeyListener implements View.OnKeyListener {

    final ThisPCActivity activity;

    ThisPCEnterKeyListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.hideKeyboard();
            activity.showSearchComingSoon();
            return true;
        }
        return false;
    }
}
