/*
 * Reads and writes the hasPremium boolean in the shared settings file; a missing key reads as
 * false, so premium stays off until set.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.content.Context;

public class PremiumPrefs {
    public static void setHasPremium(Context context, boolean val){
        DesktopPrefs.putBoolPref(context, "hasPremium", val);
    }

    public static boolean hasPremium(Context context){
        return DesktopPrefs.getBoolPref(context, "hasPremium", false);
    }
}
