/*
 * Orders File objects by their name alone, ignoring case.
 */
package com.jaldavia.computerfilemanager.thisPC;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name from A to Z, ignoring case. FileSorter sorts the folders and the files of
 * one folder separately, so all entries share a parent and the name decides.
 */
public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File first, File second) {
        // Example: plain compareTo puts "Banana" before "apple" because 'B' is below 'a'; ignoring
        // case, "apple" comes first.
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
