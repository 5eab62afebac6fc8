/*
 * Sorts the given list in place with FileComparator and returns that same list object. The Context
 * argument is not used.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FileSorter {

    public static ArrayList<File> sortFiles(Context context, ArrayList<File> files) {
        Comparator<File> pathAtoZ = new FileComparator();

        Collections.sort(files, pathAtoZ);

        return files;

    }

}
