/*
 * Static helpers for the file browser. They turn timestamps and byte counts into display text and
 * classify a path as archive, image, audio, video or document by its lower-cased extension. They
 * also look up a media store row id for a file path, total a folder's size, and keep a favourites
 * list of strings as JSON in the default shared preferences. formatFolderSize reuses
 * formatFileSize, which uses roundToHundredths. saveFavorites and loadFavorites share the
 * "myFavorites" key and must agree on its JSON form. No state is kept between calls.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;

public class FileUtils {

    /**
     * Formats epoch milliseconds as day/month/year with a 12-hour clock and an AM/PM marker in the
     * device's default locale, building a new formatter on each call.
     */
    public static String formatDateTime(long lastModified) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.getDefault());
        Date resultDate = new Date(lastModified);
        return dateFormat.format(resultDate);
    }


    /**
     * Matches by suffix only and ignores case, so the file need not exist; a null path throws
     * NullPointerException. ".zipx" needs its own test because it does not end with ".zip", while
     * "a.tar.gz" matches through ".gz".
     */
    public static boolean isArchiveFile(String absolutePath) {
        return absolutePath.toLowerCase().endsWith(".rar") || absolutePath.toLowerCase().endsWith(".zip")
                || absolutePath.toLowerCase().endsWith(".iso") || absolutePath.toLowerCase().endsWith(".tar")
                || absolutePath.toLowerCase().endsWith(".7z") || absolutePath.toLowerCase().endsWith(".gz")
                || absolutePath.toLowerCase().endsWith(".zipx");
    }

    /**
     * Case-insensitive suffix test against a fixed list of image extensions; a bare name such as
     * "png" without the dot does not match.
     */
    public static boolean isImageFile(String absolutePath) {
        return absolutePath.toLowerCase().endsWith(".ani") || absolutePath.toLowerCase().endsWith(".bmp")
                || absolutePath.toLowerCase().endsWith(".bpg") || absolutePath.toLowerCase().endsWith(".exif")
                || absolutePath.toLowerCase().endsWith(".gif") || absolutePath.toLowerCase().endsWith(".heif")
                || absolutePath.toLowerCase().endsWith(".jpg") || absolutePath.toLowerCase().endsWith(".jpe")
                || absolutePath.toLowerCase().endsWith(".jfif") || absolutePath.toLowerCase().endsWith(".jpeg")
                || absolutePath.toLowerCase().endsWith(".jbg") || absolutePath.toLowerCase().endsWith(".mac")
                || absolutePath.toLowerCase().endsWith(".pct") || absolutePath.toLowerCase().endsWith(".psd")
                || absolutePath.toLowerCase().endsWith(".pcd") || absolutePath.toLowerCase().endsWith(".pnm")
                || absolutePath.toLowerCase().endsWith(".ppm") || absolutePath.toLowerCase().endsWith(".pbm")
                || absolutePath.toLowerCase().endsWith(".pcd") || absolutePath.toLowerCase().endsWith(".png")
                || absolutePath.toLowerCase().endsWith(".pgm") || absolutePath.toLowerCase().endsWith(".ras")
                || absolutePath.toLowerCase().endsWith(".tga") || absolutePath.toLowerCase().endsWith(".tiff")
                || absolutePath.toLowerCase().endsWith(".wmf");
    }

    /**
     * An ".ogg" path returns true here and also from isVideoFile, so a caller that tests both gets
     * true from each.
     */
    public static boolean isAudioFile(String absolutePath) {
        return absolutePath.toLowerCase().endsWith(".aif") || absolutePath.toLowerCase().endsWith(".cda")
                || absolutePath.toLowerCase().endsWith(".mid") || absolutePath.toLowerCase().endsWith(".midi")
                || absolutePath.toLowerCase().endsWith(".mp3") || absolutePath.toLowerCase().endsWith(".mpa")
                || absolutePath.toLowerCase().endsWith(".m4a")  || absolutePath.toLowerCase().endsWith(".amr")
                || absolutePath.toLowerCase().endsWith(".ogg") || absolutePath.toLowerCase().endsWith(".wav")
                || absolutePath.toLowerCase().endsWith(".wma") || absolutePath.toLowerCase().endsWith(".wpl")
                || absolutePath.toLowerCase().endsWith(".aa") || absolutePath.toLowerCase().endsWith(".aac")
                || absolutePath.toLowerCase().endsWith(".aax") || absolutePath.toLowerCase().endsWith(".aiff");
    }

    /**
     * Same lower-cased suffix rule as the other checks, applied to a fixed list of video container
     * extensions.
     */
    public static boolean isVideoFile(String absolutePath) {
        return absolutePath.toLowerCase().endsWith(".3gp") || absolutePath.toLowerCase().endsWith(".3gpp")
                || absolutePath.toLowerCase().endsWith(".3g2")|| absolutePath.toLowerCase().endsWith(".asf")
                || absolutePath.toLowerCase().endsWith(".avi") || absolutePath.toLowerCase().endsWith(".amv")
                || absolutePath.toLowerCase().endsWith(".drc") || absolutePath.toLowerCase().endsWith(".flv")
                || absolutePath.toLowerCase().endsWith(".f4a") || absolutePath.toLowerCase().endsWith(".f4v")
                || absolutePath.toLowerCase().endsWith(".f4p") || absolutePath.toLowerCase().endsWith(".mp4")
                || absolutePath.toLowerCase().endsWith(".m4v")|| absolutePath.toLowerCase().endsWith(".mkv")
                || absolutePath.toLowerCase().endsWith(".mpeg") || absolutePath.toLowerCase().endsWith(".mov")
                || absolutePath.toLowerCase().endsWith(".m4p") || absolutePath.toLowerCase().endsWith(".mpg")
                || absolutePath.toLowerCase().endsWith(".mpv") || absolutePath.toLowerCase().endsWith(".mxf")
                || absolutePath.toLowerCase().endsWith(".nsv") || absolutePath.toLowerCase().endsWith(".ogg")
                || absolutePath.toLowerCase().endsWith(".ogv") || absolutePath.toLowerCase().endsWith(".qt")
                || absolutePath.toLowerCase().endsWith(".rm") || absolutePath.toLowerCase().endsWith(".rmvb")
                || absolutePath.toLowerCase().endsWith(".svi") || absolutePath.toLowerCase().endsWith(".swf")
                || absolutePath.toLowerCase().endsWith(".vob") || absolutePath.toLowerCase().endsWith(".webm")
                || absolutePath.toLowerCase().endsWith(".wmv") || absolutePath.toLowerCase().endsWith(".yuv");
    }

    /**
     * The document list also covers spreadsheet and presentation extensions, not only text
     * formats.
     */
    public static boolean isDocumentFile(String absolutePath) {
        return absolutePath.toLowerCase().endsWith(".doc") || absolutePath.toLowerCase().endsWith(".docx")
                || absolutePath.toLowerCase().endsWith(".odt") || absolutePath.toLowerCase().endsWith(".pdf")
                || absolutePath.toLowerCase().endsWith(".rtf") || absolutePath.toLowerCase().endsWith(".tex")
                || absolutePath.toLowerCase().endsWith(".txt") || absolutePath.toLowerCase().endsWith(".wks")
                || absolutePath.toLowerCase().endsWith(".wpd") || absolutePath.toLowerCase().endsWith(".ods")
                || absolutePath.toLowerCase().endsWith(".xlr")  || absolutePath.toLowerCase().endsWith(".xls")
                || absolutePath.toLowerCase().endsWith(".xlsx") || absolutePath.toLowerCase().endsWith(".csv")
                || absolutePath.toLowerCase().endsWith(".pptx") || absolutePath.toLowerCase().endsWith(".ppt")
                || absolutePath.toLowerCase().endsWith(".pps")|| absolutePath.toLowerCase().endsWith(".odp")
                || absolutePath.toLowerCase().endsWith(".key");
    }

    /**
     * Parses the byte count from a string, so non-numeric text throws NumberFormatException. GB
     * and MB use binary units rounded to two decimals, KB is truncated to a whole number, and
     * anything smaller prints as bytes. For example 1610612736 gives 1.5 GB, 1572864 gives 1.5 MB
     * and 1536 gives 1 KB.
     */
    public static String formatFileSize(String sizeInBytes) {
        long size = Long.parseLong(sizeInBytes);
        // 1024 * 1024 * 1024 is 1073741824, which still fits in an int, so the threshold does not
        // overflow before being compared with the long.
        if (size >= 1024 * 1024 * 1024) {
            return roundToHundredths((float) size / (1024 * 1024 * 1024)) + " GB";
        } else if (size >= 1024 * 1024) {
            return roundToHundredths((float) size / (1024 * 1024)) + " MB";
        } else if (size >= 1024) {
            return (int) ((float) size / 1024) + " KB";
        } else if (size < 1024) {
            return (int) ((float) size) + " B";
        }
        return "";
    }

    /**
     * Multiplies by 100, rounds half up to a long, then divides as a double: 1.456 becomes 145.6,
     * then 146, then 1.46.
     */
    public static double roundToHundredths(double num) {
        return (double) Math.round(num * 100) / 100;
    }

    /**
     * Works in whole seconds measured against the current clock. A month counts as 30 days and a
     * year as 360 days. A timestamp in the future gives a negative difference, which falls into
     * the seconds branch. For example, 90000 seconds misses the 86400 hour limit and yields "1 day
     * ago".
     */
    public static String formatTimeAgo(long lastModified){
        long currentTime = System.currentTimeMillis();
        // Integer division drops the leftover milliseconds.
        long difference = (currentTime - lastModified)/1000;
        if (difference < 60) {
            //if time is less than a minute
            //show value in seconds
            return difference + " seconds ago";
        }
        else if (difference < 60 * 60) {
            //if time is less than an hour
            //show value in minutes
            long convertedValue = difference / 60;
            // The singular form is used only when the truncated value is exactly 1, so 119 seconds
            // gives "1 minute ago".
            if (convertedValue == 1) {
                return convertedValue + " minute ago";
            } else {
                return convertedValue + " minutes ago";
            }
        }
        else if (difference < 60 * 60 * 24) {
            //if time is less than 24 hours
            //show value in hours
            long convertedValue = difference / (60 * 60);
            if (convertedValue == 1) {
                return convertedValue + " hour ago";
            } else {
                return convertedValue + " hrs ago";
            }
        }
        else if (difference < 60 * 60 * 24 * 30) {
            //if time is less than 30 days
            //show value in days
            long convertedValue = difference / (60 * 60  * 24);
            if (convertedValue == 1) {
                return convertedValue + " day ago";
            } else {
                return convertedValue + " days ago";
            }

        }
        else if (difference < 60 * 60 * 24 * 30 * 12) {
            //if time is less than 12 months
            //show value in months
            long convertedValue = difference / (60 * 60  * 24 * 30);
            if (convertedValue == 1) {
                return convertedValue + " month ago";
            } else {
                return convertedValue + " months ago";
            }

        }
        else {
            //show value in years
            long convertedValue = difference / (60 * 60  * 24 * 30 * 12);
            if (convertedValue == 1) {
                return convertedValue + " year ago";
            } else {
                return convertedValue + " years ago";
            }
        }
    }
    /**
     * Queries the external video media table for rows whose data path equals path exactly, reading
     * only the id column. If several rows match, the loop keeps the last one in title order. No
     * match, or a null cursor, returns 0. The id is read as text and parsed to a long.
     */
    public static long getVideoIdByPath(String path, Context context) {
        long videoId = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String [] projection = new String [] {
                MediaStore.Video.Media._ID
        };
        String selection = MediaStore.Video.Media.DATA + "=?";
        String [] selectionArgs = new String[] {path};
        String sortOrder = MediaStore.Video.Media.TITLE + " ASC";
        Cursor cursor = contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
        // The resolver can return null, in which case no row is read and 0 is returned.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                videoId = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
            }
            cursor.close();
        }
        return videoId;
    }

    /**
     * Same lookup as getVideoIdByPath, but against the external audio table; returns 0 when no row
     * matches or the cursor is null.
     */
    public static long getAudioIdByPath(String path, Context context) {
        long audioId = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String [] projection = new String [] {
                MediaStore.Audio.Media._ID
        };
        String selection = MediaStore.Audio.Media.DATA + "=?";
        String [] selectionArgs = new String[] {path};
        String sortOrder = MediaStore.Video.Media.TITLE + " ASC";
        Cursor cursor = contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                audioId = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
            }
            cursor.close();
        }
        return audioId;
    }

    /**
     * Returns "0 B" for a null or missing path, and a plain file's own length otherwise. For a
     * directory it walks breadth-first with a queue, adding the length of every child (directories
     * included) and queueing each subdirectory. Directories where listFiles gives null or nothing
     * are skipped. The total goes through formatFileSize.
     */
    public static String formatFolderSize(File f)   {
        long size = 0;
        if (f == null || !f.exists()) {
            return "0 B";
        } else if (!f.isDirectory()) {
            return formatFileSize(String.valueOf(f.length()));
        } else {
            List<File> dirs = new LinkedList<File>();
            dirs.add(f);
            while (!dirs.isEmpty()) {
                    // remove(0) takes the oldest queued directory, which gives breadth-first
                    // order.
                    File dir = dirs.remove(0);
                // A directory removed during the walk is skipped rather than failing the whole
                // total.
                if (!dir.exists())
                    continue;
                File[] listFiles = dir.listFiles();
                if (listFiles == null || listFiles.length == 0)
                    continue;
                for (File child : listFiles) {
                    size += child.length();
                    if (child.isDirectory())
                        dirs.add(child);
                }
            }
        }
        return formatFileSize(String.valueOf(size));
    }

    /**
     * Serialises the list to a JSON array with Gson and stores it under "myFavorites". apply
     * updates the in-memory preferences at once but writes to disk in the background.
     */
    public static void saveFavorites(Activity activity, List<String> favoriteList) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String jsonOld = gson.toJson(favoriteList);
        editor.putString("myFavorites", jsonOld);
        editor.apply();
    }

    /**
     * Reads the JSON written by saveFavorites. An absent key yields the empty-string default and a
     * new empty list; otherwise Gson rebuilds the list.
     */
    public static List<String> loadFavorites(Activity activity) {
        List<String> favoritesList = new ArrayList<>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String jsonOld = prefs.getString("myFavorites", "");
        if (jsonOld.isEmpty()) {
            favoritesList = new ArrayList<>();
        } else {
            // A full type is passed because List<String> loses its element type at runtime, and
            // Gson needs it to rebuild the list.
            Type type = new FavoritesTypeToken().getType();
            favoritesList = (List<String>) gson.fromJson(jsonOld, type);
        }
        return favoritesList;
    }


}
