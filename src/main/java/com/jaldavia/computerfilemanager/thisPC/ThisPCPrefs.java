/*
 * Reads and writes individual This PC settings through DesktopPrefs under fixed keys. Each getter
 * supplies its own default for when the key is unset.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.Context;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

public class ThisPCPrefs {

    public static boolean isHiddenFilesShown(Context context) {
        return DesktopPrefs.getBoolPref(context, "pref_show_hidden_files", false);
    }

    public static boolean isQuickAccessExpanded(Context context) {
        return DesktopPrefs.getBoolPref(context, "quick_access_expand", false);
    }
    public static boolean isQuickAccessShown(Context context) {
        return DesktopPrefs.getBoolPref(context, "quick_access_shown", false);
    }
    public static boolean isClickSoundEnabled(Context context) {
        // Click sound is the only flag here that defaults to true.
        return DesktopPrefs.getBoolPref(context, "play_click_sound", true);
    }

    public static void setThisPcName(Context context, String string) {
        DesktopPrefs.putStringPref(context, "this_pc_name", string);
    }
}
