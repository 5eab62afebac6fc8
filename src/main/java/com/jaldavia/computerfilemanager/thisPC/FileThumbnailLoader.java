/*
 * Fills a row's ImageView for a file: an app icon from an APK archive, Glide thumbnails for
 * images, audio and video, or a colored badge labelled with the extension. Each loader reads the
 * "thumbnails_shown" preference, which defaults to false. When it is off, the loader shows a
 * padded stock icon. When it is on, it loads the real content with the padding cleared and sets a
 * stock icon as the error fallback, and ThumbPaddingListener or IconPaddingListener restores the
 * inset if the load fails. Several paths cast the view's background to GradientDrawable, so a view
 * with another background type throws there unless the code catches it. The padding argument is
 * used only by loadApkIcon; the other loaders compute their own inset from the screen density.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.ImageViewCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.io.File;

public class FileThumbnailLoader {

    /**
     * Load icon of apk from archive
     */
    public static void loadApkIcon(Context context, File file, ImageView icon, int padding) {

        // Sets the square background before choosing a branch. The else branch then recolors this
        // background through a GradientDrawable cast.
        icon.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));

        icon.setPadding(padding, padding, padding, padding);

        if (DesktopPrefs.getBoolPref(context, "thumbnails_shown", false)) {

            String path = file.getPath();

            final PackageManager pm = context.getPackageManager();

            // getPackageArchiveInfo returns null for a file it cannot parse as an APK. The
            // resulting NullPointerException below is caught, and the generic apps icon is shown
            // instead.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            try {

                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Pointing both source paths at the archive lets loadIcon read the icon resources
                // from the APK file, which does not need to be installed.
                appInfo.sourceDir = path;
                appInfo.publicSourceDir = path;

                final Drawable apkIcon = appInfo.loadIcon(pm);

                // Removes the square background so the app's own icon is drawn without it.
                icon.setBackground(null);

                UiUtils.loadImage(context, apkIcon, icon);
            } catch (Exception ex) {

                Glide.with(context).load(Integer.valueOf(R.drawable.apps_colored)).into(icon);

                ex.printStackTrace();
            }
        } else {

            ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.bg_android));

            Glide.with(context).load(Integer.valueOf(R.drawable.ic_android_white_24dp)).into(icon);
        }

    }

    /**
     * Load thumbnail for images.
     */
    public static void loadImageThumbnail(Context context, File file, ImageView thumb, int padding) {

        // Converts 7 dp to pixels, rounded to the nearest pixel. At density 1.5 this is 10.5 +
        // 0.5, which gives 11 px.
        int paddingPx = (int) (7 * context.getResources().getDisplayMetrics().density + 0.5f);

        ((GradientDrawable) thumb.getBackground()).setColor(context.getResources().getColor(R.color.imagebg));

        // On a failed load the listener puts this inset back so the fallback photo icon sits
        // padded. On success it clears the inset.
        ThumbPaddingListener thumbPaddingListener = new ThumbPaddingListener(thumb, paddingPx);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(file.toString());


        if (DesktopPrefs.getBoolPref(context, "thumbnails_shown", false)) {
            // Starts with no inset. The listener adds it back in onLoadFailed.
            thumb.setPadding(0, 0, 0, 0);

            // error() shows the stock photo icon when the file cannot be decoded as an image.
            requestBuilder.error(Glide.with(context).load(Integer.valueOf(R.drawable.my_photo_icon)));

            requestBuilder.addListener(thumbPaddingListener);
            requestBuilder.load(file.toString());
            requestBuilder.into(thumb);
        } else {

            // With thumbnails off, the builder above is never started and only the stock icon is
            // loaded.
            thumb.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

            Glide.with(context).load(Integer.valueOf(R.drawable.my_photo_icon)).into(thumb);
        }


    }

    /**
     * Loads a thumbnail for audio files if thumbnails are enabled in the app settings
     */
    public static void loadAudioThumbnail(Context context, File file, ImageView thumb, int padding) {

        // Converts 12 dp to pixels for audio. For example, 24 px at density 2.0, since (int) 24.5
        // gives 24.
        int paddingPx = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);

        thumb.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        // The recolor is wrapped in a try, so a background that is not a GradientDrawable is left
        // unchanged instead of crashing the row.
        try{
            ((GradientDrawable) thumb.getBackground()).setColor(context.getResources().getColor(R.color.audiobg));
        }

        catch(Exception ex){

        }
        IconPaddingListener iconPaddingListener = new IconPaddingListener(thumb, paddingPx);

        // Audio is loaded through the URI from FileOpener.getFileUri rather than a raw path. The
        // string form of that URI is set again below.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(FileOpener.getFileUri(context, file.getAbsolutePath()));

        if (DesktopPrefs.getBoolPref(context, "thumbnails_shown", false)) {
            // Clears the inset set above so a loaded image fills the view. IconPaddingListener
            // restores it if the load fails.
            thumb.setPadding(0, 0, 0, 0);

            requestBuilder.error(Glide.with(context).load(Integer.valueOf(R.drawable.ic_audiotrack_white_24dp)));

            requestBuilder.addListener(iconPaddingListener);
            requestBuilder.load(FileOpener.getFileUri(context, file.getAbsolutePath()).toString());
            requestBuilder.into(thumb);
        } else {

            // Applies the same inset as above. The builder is never started in this branch.
            thumb.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

            Glide.with(context).load(Integer.valueOf(R.drawable.ic_audiotrack_white_24dp)).into(thumb);

        }

    }

    /**
     * Load thumbnail for videos.
     */
    public static void loadVideoThumbnail(Context context, File file, ImageView thumb, int padding) {

        // Converts 9 dp to pixels for video. For example, 27 px at density 3.0.
        int paddingPx = (int) (9 * context.getResources().getDisplayMetrics().density + 0.5f);

        // The background may be a ColorDrawable or a GradientDrawable. The first cast is tried,
        // and a ClassCastException falls through to the second.
        try{
            ((ColorDrawable) thumb.getBackground()).setColor(context.getResources().getColor(R.color.videobg));
        }

        catch(Exception ex){
            ((GradientDrawable) thumb.getBackground()).setColor(context.getResources().getColor(R.color.videobg));
        }
        NoopRequestListener noopListener = new NoopRequestListener();

        // frame() asks Glide for the frame at 7,000,000 microseconds, which is 7 seconds into the
        // video. The placeholder shows until that frame is decoded.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.my_video_icon)
                .frame(7000000L);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(file.toString()).apply(requestOptions);
        if (DesktopPrefs.getBoolPref(context, "thumbnails_shown", false)) {

            thumb.setPadding(0, 0, 0, 0);

            requestBuilder.error(Glide.with(context).load(Integer.valueOf(R.drawable.my_video_icon)));
            // This listener does nothing, so unlike the image and audio loaders the inset stays
            // zero even when the error icon is shown.
            requestBuilder.addListener(noopListener);
            requestBuilder.into(thumb);
        } else {

            thumb.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

            Glide.with(context).load(Integer.valueOf(R.drawable.my_video_icon)).into(thumb);
        }

    }

    /**
     * Shows a text badge instead of an image: the extension in upper case as the label, on a
     * background color chosen by the extension's group.
     */
    public static void setFileTypeIcon(File file, Context context, ImageView icon, TextView iconText) {


        // Clears any image left from a recycled row so only the colored background and the label
        // show.
        icon.setImageDrawable(null);
        String fileExtension;

        try {

            // The extension keeps its leading dot, e.g. ".PDF" for "Report.PDF". A name with no
            // dot throws here and gets the badge of the catch below.
            fileExtension = file.getName().substring(file.getName().lastIndexOf("."));

            // A name ending in a dot, such as "file.", gives an empty label and falls to the
            // default color below.
            iconText.setText(fileExtension.substring(1).toUpperCase());

            // Matching is case-insensitive. An extension outside the listed groups, such as
            // ".mp3", gets otherfilebg.
            switch (fileExtension.toLowerCase()) {
                case ".rtf":
                case ".txt":
                case ".vcf":
                case ".csv":

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.txtbg));

                    break;

                case ".doc":
                case ".docx":

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.wordbg));
                    break;


                case ".xlsx":
                case ".xls":

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.excelbg));
                    break;

                case ".ppt":
                case ".pptx":

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.powerpoint_color));
                    break;

                case ".pdf":

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.adobe_color));
                    break;

                case ".zip":
                case ".zipx":
                case ".7z":
                case ".gz":
                case ".tar":
                case ".rar":
                case ".iso":

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.archivebg));
                    break;

                case ".xml":
                case ".cpp":
                case ".c":
                case ".html":
                case ".css":
                case ".php":
                case ".sql":
                case ".json":

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.programbg));
                    break;

                case ".java":

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.javabg));
                    break;
                default:

                    ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.otherfilebg));
                    break;
            }

        } catch (Exception ex) {

            iconText.setText("???");

            ((GradientDrawable) icon.getBackground()).setColor(context.getResources().getColor(R.color.otherfilebg));

        }

    }

    /**
     * Removing the tint lets later images show in their own colors.
     */
    public static void clearTint(ImageView imageView) {
        ImageViewCompat.setImageTintList(imageView, null);
    }

    public static void setTint(ImageView imageView, int colorResId, Context context) {
        // The color resource is resolved to a color, and ColorStateList.valueOf applies that one
        // color in every view state.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(context.getResources().getColor(colorResId)));
    }

}
