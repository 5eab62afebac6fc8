/*
 * Static helpers that split a file name at its dots, turn a media file's duration metadata into a
 * clock string, and pick the newest or oldest value from a list of timestamps and format it with
 * FileUtils.formatDateTime. The methods keep no state and can be called in any order.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.media.MediaMetadataRetriever;

import java.util.ArrayList;

public class FileInfoUtils {

    /**
     * Get file extension
     */
    public static String getExtension(String file) {
        if (file.contains(".")) {
            // The extension starts at the last dot and keeps that dot, so "archive.tar.gz" gives
            // ".gz".
            return file.substring(file.lastIndexOf("."));
        } else {
            return "";
        }
    }

    /**
     * Get file name without extension
     */
    public static String getNameWithoutExtension(String file) {
        if (file.contains(".")) {
            // The base name ends at the first dot, so "archive.tar.gz" gives "archive". Together
            // with getExtension, a name with several dots loses its middle part.
            return file.substring(0, file.indexOf("."));
        } else {
            return file;
        }
    }

    /**
     * Get duration of audio and video file
     */
    public static String formatDuration(String path) {

        try {

            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            // Any failure from here on, such as a path the retriever cannot open, goes to the
            // catch and the method returns "".
            metaRetriever.setDataSource(path);

            String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The retriever is released before parsing, so a failed parse below does not leave it
            // open. A missing duration makes parseLong throw, and the method returns "".
            metaRetriever.release();

            long durationCountInMilliSec = Long.parseLong(duration);

            long durationCountInSec = durationCountInMilliSec / 1000;

            // Whole hours are removed before minutes are taken. For example, 125000 ms gives 125
            // s, 0 h, 2 min and 5 s, shown as "02:05"; 3900000 ms shows as "1:05:00".
            long durationCountInHour = durationCountInSec / 3600;

            durationCountInSec = durationCountInSec - (durationCountInHour * 3600);

            long durationCountInMin = durationCountInSec / 60;

            durationCountInSec = durationCountInSec - (durationCountInMin * 60);

            String hours = durationCountInHour > 0 ? durationCountInHour + ":" : "";

            // Minutes and seconds are each padded to two digits and hours never are. For example,
            // 3665 s gives 1 h, 1 min and 5 s, shown as "1:01:05".
            if(durationCountInMin < 10 && durationCountInSec < 10){
                return hours + "0" + durationCountInMin + ":" + "0" + durationCountInSec;
            }
            else if(durationCountInMin < 10){
                return hours + "0" + durationCountInMin + ":" + durationCountInSec;
            }
            else if(durationCountInSec < 10){
                return hours + durationCountInMin + ":" + "0" + durationCountInSec;
            }
            else{
                return hours + durationCountInMin + ":" + durationCountInSec;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }



    }

    /**
     * @param sizeList List containing numbers
     * @return A String representing the highest number
     * in the list
     */
    public static String getLatestDate(ArrayList<Long> sizeList) {

        // Starts from the first element, so an empty list throws IndexOutOfBoundsException and
        // callers must pass at least one value. Despite the parameter name, the values are
        // formatted as date-times.
        long max = sizeList.get(0);
        for (int i = 1; i < sizeList.size(); i++) {

            if (sizeList.get(i) > max) {
                max = sizeList.get(i);
            }

        }

        return FileUtils.formatDateTime(max);
    }

    public static String getEarliestDate(ArrayList<Long> sizeList) {

        // Uses the same scan as getLatestDate but keeps the smallest value. An empty list also
        // throws here.
        long min = sizeList.get(0);
        for (int i = 1; i < sizeList.size(); i++) {

            if (sizeList.get(i) < min) {
                min = sizeList.get(i);
            }

        }

        return FileUtils.formatDateTime(min);
    }

}
