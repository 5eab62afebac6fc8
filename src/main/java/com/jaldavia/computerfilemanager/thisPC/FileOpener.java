/*
 * Opens a file in another app: openFile picks a MIME type, builds an ACTION_VIEW intent around the
 * content Uri from getFileUri, grants read access to it and starts it, showing a toast when no app
 * handles it.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

/**
 * Hands files to other apps through the app's FileProvider, whose authority is declared in the
 * manifest.
 */
public class FileOpener {

    /**
     * Views the file in another app. A null mimeType is taken from the file's extension; an
     * unknown extension gives any type, so every viewer is offered.
     */
    public static void openFile(String path, Activity activity, String mimeType) {
        if (mimeType == null) {
            String name = new File(path).getName();
            // Text after the last dot, lowercased: "Photo.JPG" gives "jpg"; a name with no dot
            // gives the whole name, since lastIndexOf returns -1 and substring then starts at 0.
            String extension = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                mimeType = "*/*";
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(activity, path), mimeType);
        // Without this grant the receiving app could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A content Uri that other apps may read once they are granted it.
     */
    public static Uri getFileUri(Context context, String path) {
        // The path must lie under a root configured for this provider, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.jaldavia.computerfilemanager.provider", new File(path));
    }
}
