package com.jaldavia.computerfilemanager.ui;

import app.model.ListEntry;

import java.util.Comparator;

class NameDescComparator implements Comparator<Object> {

    final LauncherActivity launcher;

    NameDescComparator(LauncherActivity launcher) {
        this.launcher = launcher;
    }
    /**
     * Arguments are swapped compared with NameAscComparator, so the apps go Z to A; for example,
     * "b" sorts before "a". Folders and empty cells still follow the apps.
     */
    @Override
    public int compare(Object o1, Object o2) {
        if (NameAscComparator.kind(o1) != NameAscComparator.kind(o2)) {
            return NameAscComparator.kind(o1) - NameAscComparator.kind(o2);
        }
        try {
            if (o1 instanceof ListEntry && o2 instanceof ListEntry) {
                return ((ListEntry) o2).callback.name.compareTo(((ListEntry) o1).callback.name);
            }
        } catch (Exception e) {
            // entries with missing data are treated as equal
        }
        return 0;
    }

}
