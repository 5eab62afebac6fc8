/*
 * Record of one recycled item: its fileName, its path inside the recycle bin, and its original
 * path, stored by Gson through these public fields.
 */
package com.jaldavia.computerfilemanager.recycleBin;

public class RecycleBinMapping {
    public String fileName;
    public String recycledPath;
    public String originalPath;

    public RecycleBinMapping(String fileName, String recycledPath, String originalPath) {
        this.fileName = fileName;
        this.recycledPath = recycledPath;
        this.originalPath = originalPath;
    }
}
