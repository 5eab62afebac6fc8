/*
 * Fills a FileViewHolder from a File, picking one branch by kind in a fixed order: directory,
 * image, video, audio, .apk, then anything else. Both the grid and list methods use the same
 * order. Media and apk previews go to FileThumbnailLoader with a pixel padding. Other files get a
 * coloured square with an extension badge. The list method also writes the type and size texts.
 * Holders are reused, so each branch sets the extension visibility and background it needs rather
 * than relying on the previous bind.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.io.File;

public class FileItemBinder {

    public static void setGridPreview(FileViewHolder holder, File file, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts 10dp to pixels, rounded to nearest: at density 2.75, 27.5 + 0.5 = 28.0, which
        // casts to 28.
        int dpAsPixels = (int) (10 * scale + 0.5f);
        // 16dp is used only for image and video tiles; at density 2.75, 44 + 0.5 = 44.5, which
        // truncates to 44.
        int docPadding = (int) (16 * scale + 0.5f);

        if (file.isDirectory()) {
            holder.extension.setVisibility(View.GONE);
            // Drops any square background and padding left by a file that was bound to this reused
            // tile earlier.
            holder.preview.setBackground(null);
            holder.preview.setPadding(0, 0, 0, 0);
            UiUtils.loadImage(context, R.drawable.folder_icon, holder.preview);

        } else if (FileUtils.isImageFile(file.getAbsolutePath())) {

            holder.extension.setVisibility(View.GONE);
            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            FileThumbnailLoader.loadImageThumbnail(context, file, holder.preview, docPadding);
        } else if (FileUtils.isVideoFile(file.getAbsolutePath())) {
            holder.extension.setVisibility(View.GONE);
            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            FileThumbnailLoader.loadVideoThumbnail(context, file, holder.preview, docPadding);
        } else if (FileUtils.isAudioFile(file.getAbsolutePath())) {
            holder.extension.setVisibility(View.GONE);
            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            FileThumbnailLoader.loadAudioThumbnail(context, file, holder.preview, dpAsPixels);
        } else if (file.getAbsolutePath().toLowerCase().endsWith(".apk")) {
            holder.extension.setVisibility(View.GONE);
            holder.preview.setBackground(null);
            FileThumbnailLoader.loadApkIcon(context, file, holder.preview, dpAsPixels);

        } else {
            // The no-extension and catch paths below cast this background to GradientDrawable to
            // recolour it, so it must be set before them.
            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            try {
                // For "notes.txt" the suffix is ".txt". A name with no dot gives lastIndexOf -1,
                // and substring(-1) throws, so that name ends up in the catch block.
                if (file.getName().substring(file.getName().lastIndexOf(".")).length() > 0) {
                    holder.extension.setVisibility(View.VISIBLE);
                    FileThumbnailLoader.setFileTypeIcon(file, context, holder.preview, holder.extension);
                } else {
                    ((GradientDrawable) holder.preview.getBackground()).setColor(context.getResources().getColor(R.color.otherfilebg));

                    holder.extension.setVisibility(View.GONE);

                    Glide.with(context).load(Integer.valueOf(R.drawable.other_files)).into(holder.preview);
                }

            } catch (Exception e) {
                holder.extension.setVisibility(View.VISIBLE);
                // Loading a transparent resource through Glide replaces whatever image a reused
                // view still holds, leaving only the "???" badge on the coloured square.
                Glide.with(context).load(Integer.valueOf(android.R.color.transparent)).into(holder.preview);
                holder.extension.setText("???");
                ((GradientDrawable) holder.preview.getBackground()).setColor(context.getResources().getColor(R.color.otherfilebg));
            }

        }

    }

    public static void setListPreview(FileViewHolder holder, File item, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // List rows use the single 10dp padding for every kind of preview, unlike the grid, which
        // uses 16dp for images and video.
        int dpAsPixels = (int) (10 * scale + 0.5f);
        // Files always show their date; only a folder's follows date_shown, so a row reused from
        // a folder shows the date again.
        holder.fileSize.setVisibility(View.VISIBLE);
        if (item.isDirectory()) {
            holder.extension.setVisibility(View.GONE);
            holder.preview.setBackground(null);
            holder.preview.setPadding(0, 0, 0, 0);
            UiUtils.noOp("isThisPCLayoutSelectedAsList setListViewItem isDirectory","isDirectory "+item.getName());
            UiUtils.loadImage(context, R.drawable.folder_icon, holder.preview);
            holder.fileType.setText("folder");
            // size_shown defaults to false and date_shown to true when the keys are unset.
            boolean size_shown = DesktopPrefs.getBoolPref(context, "size_shown", false);
            boolean date_shown = DesktopPrefs.getBoolPref(context, "date_shown", true);
            try {
                if (size_shown) {
                    // listFiles() returns null for a folder it cannot read, and the
                    // NullPointerException lands in the catch. For a folder with 3 children and
                    // size_shown on, this reads "3 files, " followed by the formatted folder size.
                    holder.fileType.setText(item.listFiles().length + " files, " + FileUtils.formatFolderSize(item));

                } else {
                    holder.fileType.setText(item.listFiles().length + " files");

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Either way, the type text is emptied so the reused row keeps no earlier item's
                // text.
                if (size_shown) {
                    holder.fileType.setText("");
                } else {
                    holder.fileType.setText("");
                }
            }
            if (date_shown) {
                holder.fileSize.setText(FileUtils.formatDateTime(item.lastModified()));
                holder.fileSize.setVisibility(View.VISIBLE);

            } else {
                holder.fileSize.setVisibility(View.GONE);

            }


        } else if (FileUtils.isImageFile(item.getAbsolutePath())) {


            holder.extension.setVisibility(View.GONE);
            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            // The fileType view receives the byte size formatted from length(), and fileSize
            // receives the last-modified date; the other file branches follow the same pattern.
            holder.fileType.setText(FileUtils.formatFileSize(String.valueOf(item.length())));
            holder.fileSize.setText(FileUtils.formatDateTime(item.lastModified()));
            FileThumbnailLoader.loadImageThumbnail(context, item, holder.preview, dpAsPixels);
        } else if (FileUtils.isVideoFile(item.getAbsolutePath())) {
            holder.extension.setVisibility(View.GONE);

            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            holder.fileType.setText(FileUtils.formatFileSize(String.valueOf(item.length())));
            holder.fileSize.setText(FileUtils.formatDateTime(item.lastModified()));
            FileThumbnailLoader.loadVideoThumbnail(context, item, holder.preview, dpAsPixels);

        } else if (FileUtils.isAudioFile(item.getAbsolutePath())) {
            holder.extension.setVisibility(View.GONE);

            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            holder.fileType.setText(FileUtils.formatFileSize(String.valueOf(item.length())));
            holder.fileSize.setText(FileUtils.formatDateTime(item.lastModified()));
            FileThumbnailLoader.loadAudioThumbnail(context, item, holder.preview, dpAsPixels);

        } else if (item.getAbsolutePath().toLowerCase().endsWith(".apk")) {
            holder.extension.setVisibility(View.GONE);

            // Unlike the grid, where an apk gets no background, list rows give apks the filled
            // square.
            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            holder.fileType.setText(FileUtils.formatFileSize(String.valueOf(item.length())));
            holder.fileSize.setText(FileUtils.formatDateTime(item.lastModified()));

            FileThumbnailLoader.loadApkIcon(context, item, holder.preview, dpAsPixels);
        } else {
            holder.preview.setBackground(context.getResources().getDrawable(R.drawable.square_filled_background));
            // Other files keep a 10dp inset on every side, so the type icon sits inside the
            // square.
            holder.preview.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
            holder.fileType.setText(FileUtils.formatFileSize(String.valueOf(item.length())));
            holder.fileSize.setText(FileUtils.formatDateTime(item.lastModified()));
            // Clears the previous image before the badge or icon is set, so a reused row never
            // flashes another file's preview.
            holder.preview.setImageDrawable(null);


            try {
                // Same suffix check as the grid: a name without a dot throws here and is handled
                // by the catch below.
                if (item.getName().substring(item.getName().lastIndexOf(".")).length() > 0) {
                    holder.extension.setVisibility(View.VISIBLE);
                    FileThumbnailLoader.setFileTypeIcon(item, context, holder.preview, holder.extension);
                } else {
                    ((GradientDrawable) holder.preview.getBackground()).setColor(context.getResources().getColor(R.color.otherfilebg));

                    holder.extension.setVisibility(View.GONE);

                    Glide.with(context).load(Integer.valueOf(R.drawable.other_files)).into(holder.preview);


                }
            } catch (Exception e) {
                // The image was already cleared above, so unlike the grid path nothing is loaded
                // here; only the "???" badge and colour are set.
                holder.extension.setVisibility(View.VISIBLE);
                holder.extension.setText("???");
                ((GradientDrawable) holder.preview.getBackground()).setColor(context.getResources().getColor(R.color.otherfilebg));

            }

        }


    }
}
