/*
 * Reads and writes the file manager's layout preferences through DesktopPrefs, builds the custom
 * share chooser and plays the click sound. The share dialog queries the apps that accept the given
 * intent, sorts them by label and passes them to ShareAppAdapter inside a full-screen dialog. Each
 * call to playClickSound uses a new MediaPlayer.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

import java.util.Collections;
import java.util.List;

public class ThisPCUtils {
    public static int getSpanCount(Context context){
        // Returns 4 columns when no value has been stored.
        return DesktopPrefs.getIntPref(context, "file_manager_span_count", 4);
    }

    public static int getPanelWidth(Context context){
        // Returns 30 when no width has been stored.
        return DesktopPrefs.getIntPref(context, "quick_access_panel_width", 30);
    }

    public static boolean isListView(Context context){
        // List view is the default when nothing has been stored.
        return DesktopPrefs.getBoolPref(context, "thisPC_file_manager_view_list", true);
    }

    public static void setSpanCount(Context context, int count){
        DesktopPrefs.putIntPref(context, "file_manager_span_count", count);
    }

    public static void setPanelWidth(Context context, int width){
        DesktopPrefs.putIntPref(context, "quick_access_panel_width", width);
    }

    public static void setListView(Context context, boolean value){
        DesktopPrefs.putBoolPref(context, "thisPC_file_manager_view_list", value);
    }

    public static void showShareDialog(AppCompatActivity activity, Intent intent, boolean multiple){

        Dialog dialog = new Dialog(activity);
        // requestWindowFeature has to be called before setContentView, which comes below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.custom_share_dialog);
        dialog.setCancelable(true);

        RecyclerView shareView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

        shareView.setLayoutManager(new LinearLayoutManager(activity));

        PackageManager packageManager = activity.getPackageManager();

        intent.setType("*/*");

        // Flags 0 returns every matching activity, including those without the default category.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

        // Sorts the list in place by the label each app displays.
        Collections.sort(resolveInfos, new ResolveInfo.DisplayNameComparator(packageManager));

        shareView.setAdapter(new ShareAppAdapter(activity, dialog, intent, packageManager, resolveInfos, multiple));

        dialog.show();

        // The window is sized after show() so the dialog fills the screen.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    }

    public static void playClickSound(AppCompatActivity activity){


        // The sound is on by default. When the preference is off, no player is created.
        if(!DesktopPrefs.getBoolPref(activity, "play_click_sound", true)){
            return;
        }

        MediaPlayer mPlayer = new MediaPlayer();

        try {

            if (mPlayer.isPlaying())
            {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = new MediaPlayer();
            }
            mPlayer.reset();
            AssetFileDescriptor descriptor;
            descriptor = activity.getAssets().openFd("click_mouse.mp3");
            // The offset and length pick out the mp3's bytes inside the packaged asset.
            mPlayer.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            // prepare() is synchronous and finishes on the calling thread before start is called.
            mPlayer.prepare();
            mPlayer.setVolume(1f, 1f);
            mPlayer.setLooping(false);
            // Each click has a player of its own, freed once the click has played.
            mPlayer.setOnCompletionListener(MediaPlayer::release);
            mPlayer.start();

        } catch (Exception e) {
            // Any failure, such as a missing asset, is logged, the player freed and the click
            // stays silent.
            e.printStackTrace();
            mPlayer.release();
        }

    }



}
