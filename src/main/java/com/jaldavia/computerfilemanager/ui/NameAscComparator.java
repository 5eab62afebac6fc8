package com.jaldavia.computerfilemanager.ui;

import app.model.ListEntry;

import java.util.Comparator;

class NameAscComparator implements Comparator<Object> {

    final LauncherActivity launcher;

    NameAscComparator(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    /**
     * Orders entries A to Z using case-sensitive String.compareTo. A pair where either item is not
     * a ListEntry compares equal.
     */
    @Override
    public int compare(Object o1, Object o2) {
        try {
            if (o1 instanceof ListEntry && o2 instanceof ListEntry) {
                return ((ListEntry) o1).callback.name.compareTo(((ListEntry) o2).callback.name);
            }
        } catch (Exception e) {
            // entries with missing data are treated as equal
        }
        return 0;
    }

}
