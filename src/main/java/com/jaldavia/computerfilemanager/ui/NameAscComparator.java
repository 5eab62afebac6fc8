package com.jaldavia.computerfilemanager.ui;

import app.model.ListEntry;

import java.util.Comparator;

class NameAscComparator implements Comparator<Object> {

    final LauncherActivity launcher;

    NameAscComparator(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    /**
     * Orders apps A to Z using case-sensitive String.compareTo, before folders, before empty
     * cells. Two folders, two empty cells, or a pair where either item is not a ListEntry compare
     * equal.
     */
    @Override
    public int compare(Object o1, Object o2) {
        if (kind(o1) != kind(o2)) {
            return kind(o1) - kind(o2);
        }
        try {
            if (o1 instanceof ListEntry && o2 instanceof ListEntry) {
                return ((ListEntry) o1).callback.name.compareTo(((ListEntry) o2).callback.name);
            }
        } catch (Exception e) {
            // entries with missing data are treated as equal
        }
        return 0;
    }

    /**
     * 0 for an app, 1 for a folder, 2 for an empty cell. Every desktop sort ranks by it first, so
     * that the order stays consistent on a desktop that mixes the three.
     */
    static int kind(Object item) {
        if (item instanceof ListEntry && ((ListEntry) item).callback != null) {
            return 0;
        } else if (item instanceof ListEntry && ((ListEntry) item).label != null) {
            return 1;
        }
        return 2;
    }

}
