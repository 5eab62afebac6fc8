/*
 * Each constant is fetched once, when the class is first loaded, as the path of Environment's
 * public directory of that type on primary shared storage, so later storage changes are not seen
 * while the class stays loaded.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.os.Environment;

/**
 * The five folders of the first desktop, the quick folders that This PC opens: Documents,
 * Downloads, Music, Pictures and Videos (the camera folder).
 */
class DesktopFolders {
    static final String FIRST_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath();
    static final String SECOND_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    static final String THIRD_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath();
    static final String FOURTH_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    static final String FIFTH_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
}
