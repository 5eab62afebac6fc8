/*
 * Small UI helpers: Glide image loading that prints and swallows startup errors, a dialog show
 * that is skipped for a finishing activity, opening the FAQ page through an ACTION_VIEW intent,
 * and a method that ignores its arguments.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class UiUtils {

    public static void loadImage(Context context, Integer resourceId, ImageView view) {
        try {
            // Failures thrown while starting the load, such as for a destroyed activity, are
            // printed and the view is left as it was.
            Glide.with(context).load(resourceId).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void loadImage(Context context, Drawable drawable, ImageView view) {
        try {
            Glide.with(context).load(drawable).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog shown on a finishing activity can fail with a window token error, so it is skipped.
     */
    public static void showDialogIfActive(Activity activity, Dialog dialog) {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public static void openFaqPage(Activity activity) {
        activity.startActivity(new Intent(
                Intent.ACTION_VIEW, Uri.parse("https://launcher-help.example/computer-file-manager-faq/")));
    }

    public static void noOp(String string, String otherString) {
    }
}
