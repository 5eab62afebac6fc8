/*
 * Writes the app's default settings and default desktop layout on first launch.
 * initializeIfFirstRun checks the apps_first_run flag, which reads true until
 * setDefaultPreferences stores false, then runs one group of defaults after another. The desktop
 * group rebuilds the stored icon list through populateDefaultDesktop, which turns package names
 * into shortcuts with getPackageAppInfo and saves them through DesktopPrefs. getPackageAppInfo
 * gives real metadata for installed packages, a name-only placeholder for a fixed set of package
 * names that are not installed, and null for anything else, which the desktop builder drops.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.model.AppShortcut;
import app.model.ListEntry;

import com.jaldavia.computerfilemanager.thisPC.ThisPCPrefs;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

import java.util.ArrayList;

public class InitialSetup {

    /**
     * Can run on every launch; once the flag is stored as false it does nothing.
     */
    public static void initializeIfFirstRun(Context context) {
        if (isFirstRun(context)) {
            setDefaultPreferences(context);
        }
    }


    public static void populateDefaultDesktop(Context context) {
        // The empty list stored first is replaced by the full list saved at the end of this
        // method.
        DesktopPrefs.saveDesktopItems(context, new ArrayList<ListEntry>());

        ArrayList<ListEntry> entries = new ArrayList<ListEntry>();
        ArrayList<AppShortcut> apps = new ArrayList<AppShortcut>();

        // Both names have placeholder branches in getPackageAppInfo, so these entries appear
        // whether or not the package is installed; when it is not, the placeholder names This PC
        // and Recycle Bin are what sortDesktopItems searches for.
        apps.add(getPackageAppInfo(context, "com.jaldavia.wxlauncher.thisPC", "This PC"));
        apps.add(getPackageAppInfo(context, "com.jaldavia.wxlauncher.recycleBin", "Recycle Bin"));

        for (AppShortcut app : apps) {
            // For these names a null comes only from a package that vanished between the install
            // check and the metadata lookup, and it is skipped.
            if (app != null)
                entries.add(new ListEntry(false, null, false, app, null));
        }

        // The list is reused for the second batch of shortcuts; entries already holds the first
        // batch.
        apps.clear();


        // Five folder entries follow the system shortcuts in this fixed order, built from the
        // DesktopFolders constants with no shortcut attached.
        entries.add(new ListEntry(false, DesktopFolders.FIRST_FOLDER, true, null, null));
        entries.add(new ListEntry(false, DesktopFolders.SECOND_FOLDER, true, null, null));
        entries.add(new ListEntry(false, DesktopFolders.THIRD_FOLDER, true, null, null));
        entries.add(new ListEntry(false, DesktopFolders.FOURTH_FOLDER, true, null, null));
        entries.add(new ListEntry(false, DesktopFolders.FIFTH_FOLDER, true, null, null));


        // Every package name here also has a placeholder branch, so all five entries are added
        // unless a lookup fails; the desktop then holds at most 12 entries, under the default
        // capacity of 35.
        apps.add(getPackageAppInfo(context, "com.savestatus.savestatusforwhatsapp", "(Ads) Easy Status saver "));
        apps.add(getPackageAppInfo(context, "com.wxfilemanager.instagramvideodownloader", "(Ads) Video Downloader"));
        apps.add(getPackageAppInfo(context, "com.sweetsplash.smartfinder", "(Ads) Smart Finder"));
        apps.add(getPackageAppInfo(context, "com.indianteamdevelop.largefilesfinder", "(Ads) Large files finder "));
        apps.add(getPackageAppInfo(context, "com.jaldavia.wxlauncher.getproversionactivity", "Remove ads"));


        for (AppShortcut app : apps) {
            if (app != null)
                entries.add(new ListEntry(false, null, false, app, null));
        }


        DesktopPrefs.saveDesktopItems(context, entries);

    }


    /**
     * A missing flag, as on a fresh install or after the app's data is cleared, reads as true.
     */
    public static boolean isFirstRun(Context context) {
        return DesktopPrefs.getBoolPref(context, "apps_first_run", true);
    }


    private static void setAnimationDefaults(Context context) {
        DesktopPrefs.putBoolPref(context, "enable_animations", true);
        DesktopPrefs.putBoolPref(context, "enable_animations_start_menu", true);
        DesktopPrefs.putBoolPref(context, "enable_animations_live_tiles", true);
        DesktopPrefs.putBoolPref(context, "enable_vibration", true);
    }

    private static void setDefaultPreferences(Context context) {
        // The flag is cleared before the other defaults are written, so isFirstRun returns false
        // from this point even while the remaining groups run.
        DesktopPrefs.putBoolPref(context, "apps_first_run", false);
        DesktopPrefs.putIntPref(context, "home_launch_count", 0);

        //setup prefs for various settings
        setStartMenuDefaults(context);
        setDesktopDefaults(context);
        setAnimationDefaults(context);
        setFileManagerDefaults(context);
        setDeleteDefaults(context);

    }

    /**
     * The grid sizes written here equal the fallbacks in the DesktopPrefs getters: portrait 5 rows
     * by 7 columns, landscape 7 rows by 5 columns, 35 slots each.
     */
    private static void setDesktopDefaults(Context context) {
        populateDefaultDesktop(context);
        WallpaperPreferences.setAutoArrangeDesktopIcons(context,false);
        DesktopPrefs.putStringPref(context, "desktop_arrange_icons", "default");
        DesktopPrefs.putStringPref(context, "desktop_sort_icons", "default");
        DesktopPrefs.putStringPref(context, "desktop_sort_icons_order", "nameaz");
        DesktopPrefs.putBoolPref(context, "hide_statusbar", false);
        DesktopPrefs.putBoolPref(context, "hide_navigationBar", false);
        DesktopPrefs.putBoolPref(context, "enable_dragging", true);
        DesktopPrefs.putBoolPref(context, "shake_auto_arrange", false);
        DesktopPrefs.putBoolPref(context, "auto_change_wallpapers", false);
        DesktopPrefs.putStringPref(context, "wallpaper_path", "default");
        DesktopPrefs.putIntPref(context, "desktop_app_drawer_rows_count_portrait", 5);
        DesktopPrefs.putIntPref(context, "desktop_app_drawer_rows_count_landscape", 7);
        DesktopPrefs.putIntPref(context, "desktop_app_drawer_columns_count_portrait", 7);
        DesktopPrefs.putIntPref(context, "desktop_app_drawer_columns_count_landscape", 5);
        DesktopPrefs.putIntPref(context, "desktop_app_drawer_total_count_landscape", 35);
        DesktopPrefs.putIntPref(context, "desktop_app_drawer_total_count_portrait", 35);
        DesktopPrefs.putIntPref(context, "recent_app_drawer_rows_count_portrait", 4);
        DesktopPrefs.putIntPref(context, "recent_app_drawer_rows_count_landscape", 6);

        WallpaperPreferences.setDoubleTapToSleep(context, false);
    }

    private static void setDeleteDefaults(Context context) {
        DesktopPrefs.putBoolPref(context, "delete_confirmation_shown", true);
        DesktopPrefs.putBoolPref(context, "delete_permanently", false);
    }

    private static void setStartMenuDefaults(Context context) {

        DesktopPrefs.putBoolPref(context, "enable_app_search", true);
        DesktopPrefs.putBoolPref(context, "enable_live_photos_tile", true);
        DesktopPrefs.putBoolPref(context, "start_menu_app_drawer_default_style", true);
        DesktopPrefs.putBoolPref(context, "start_menu_fullscreen_width", true);
        DesktopPrefs.putBoolPref(context, "start_menu_fullscreen_height", false);
        // Start menu drawer rows use the app_drawer_ keys, distinct from the desktop_app_drawer_
        // keys set for the desktop grid.
        DesktopPrefs.putIntPref(context, "app_drawer_rows_count_portrait", 4);
        DesktopPrefs.putIntPref(context, "app_drawer_rows_count_landscape", 6);
        // The background color is stored as a string in #AARRGGBB form.
        DesktopPrefs.putStringPref(context, "start_menu_bg_color", "#DD000000");
    }

    private static void setFileManagerDefaults(Context context) {
        // File browser defaults go through the This PC helpers as well as the shared settings
        // file.
        ThisPCUtils.setListView(context, true);
        ThisPCPrefs.setThisPcName(context, "Admin");
        DesktopPrefs.putBoolPref(context, "pref_show_hidden_files", false);
        DesktopPrefs.putBoolPref(context, "thumbnails_shown", false);
        DesktopPrefs.putBoolPref(context, "quick_access_shown", true);
        DesktopPrefs.putBoolPref(context, "quick_access_expand", true);
        DesktopPrefs.putBoolPref(context, "play_click_sound", false);
        DesktopPrefs.putIntPref(context, "file_manager_span_count", 4);
        DesktopPrefs.putIntPref(context, "quick_access_panel_width", 30);
    }

    /**
     * The AppShortcut made up front is returned only by the placeholder branches; installed
     * packages get a new AppShortcut built from their PackageInfo.
     */
    public static AppShortcut getPackageAppInfo(Context context, String packageName, String appName) {
        AppShortcut temp = new AppShortcut();
        PackageManager pm = context.getPackageManager();

        if (isPackageInstalled(packageName, context)) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                // Two packages get true, 2, 2 as the last three constructor arguments; every other
                // installed package gets false, 1, 1.
                switch (packageName) {
                    case "com.google.android.apps.photos":
                    case "com.google.android.calendar":
                        return new AppShortcut(
                                packageInfo.applicationInfo.loadLabel(pm).toString(),
                                packageInfo.packageName, packageInfo.versionName,
                                packageInfo.versionCode, true, 2, 2);

                    default:
                        return new AppShortcut(
                                packageInfo.applicationInfo.loadLabel(pm).toString(),
                                packageInfo.packageName, packageInfo.versionName,
                                packageInfo.versionCode, false, 1, 1);

                }


            } catch (PackageManager.NameNotFoundException e) {
                // The package can disappear between isPackageInstalled and getPackageInfo; the
                // stack trace is printed and null is returned.
                e.printStackTrace();
                return null;
            }
        } else if (packageName.equals("com.sweetsplash.smartfinder")) {
            // Placeholders carry only the package name in title and the given display name in
            // name; every branch below does the same and differs only in which package name
            // selects it.
            temp.title = packageName;
            temp.name = appName;
            return temp;
        } else if (packageName.equals("com.wxfilemanager.instagramvideodownloader")) {
            temp.title = packageName;
            temp.name = appName;
            return temp;
        } else if (packageName.equals("com.jaldavia.wxlauncher.getproversionactivity")) {
            temp.title = packageName;
            temp.name = appName;
            return temp;
        } else if (packageName.equals("com.indianteamdevelop.largefilesfinder")) {
            temp.title = packageName;
            temp.name = appName;
            return temp;
        } else if (packageName.equals("com.savestatus.savestatusforwhatsapp")) {
            temp.title = packageName;
            temp.name = appName;
            return temp;
        } else if (packageName.equals("com.jaldavia.wxlauncher.thisPC")) {
            temp.title = packageName;
            temp.name = appName;
            return temp;
        } else if (packageName.equals("com.jaldavia.wxlauncher.recycleBin")) {
            temp.title = packageName;
            temp.name = appName;
            return temp;
        }
        // A package that is neither installed nor one of the names above yields null.
        return null;
    }


    public static boolean isPackageInstalled(String packagename, Context context) {
        try {
            // getApplicationInfo throws NameNotFoundException when no package has this name, which
            // is read as not installed; flags 0 asks for no extra data.
            context.getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
