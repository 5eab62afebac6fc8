/*
 * A long press on the empty desktop opens the adapter's desktop options; returning false reports
 * the press as not consumed.
 */
package app.desktop;

import android.view.View;

class DesktopLongClickListener implements View.OnLongClickListener {
    final DesktopAdapter owner;

    DesktopLongClickListener(DesktopAdapter desktopAdapter) {
        this.owner = desktopAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        this.owner.showDesktopOptions();
        return false;
    }
}
