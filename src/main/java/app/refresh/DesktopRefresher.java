/*
 * A lazily created single instance whose refresh does nothing; getInstance ignores its context
 * argument and returns the same object once one exists.
 */
package app.refresh;

import android.content.Context;

/**
 * Runs after the launcher has reloaded the desktop on "Refresh". The desktop holds no state
 * outside the launcher and its preferences, so there is nothing more to reload.
 */
public class DesktopRefresher {

    private static DesktopRefresher instance;

    public static DesktopRefresher getInstance(Context context) {
        if (instance == null) {
            instance = new DesktopRefresher();
        }
        return instance;
    }

    public void refresh() {
    }
}
