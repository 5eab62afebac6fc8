/*
 * A lazily made single instance; trackEvent writes the event text at debug level under the tag
 * EventTracker and keeps nothing.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.util.Log;

/**
 * Records app events; there is no analytics service, so they go to the log.
 */
public class EventTracker {

    private static EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void trackEvent(String event) {
        Log.d("EventTracker", event);
    }
}
