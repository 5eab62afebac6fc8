/*
 * Static getters and setters for desktop settings, each tied to a fixed DesktopPrefs key, with a
 * default returned when nothing is stored. Nothing is cached in this class, so each getter reads
 * the stored value again and sees what a setter last wrote. Several keys, such as the sort,
 * arrange and bar-hiding options, have getters only in this class.
 */
package com.jaldavia.computerfilemanager.ui;

import android.content.Context;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

public class WallpaperPreferences {

	public static String getWallpaperPath(Context context) {
		return DesktopPrefs.getStringPref(context,"wallpaper_path", "default");
	}

	public static String getDesktopArrangeIcons(Context context) {
		return DesktopPrefs.getStringPref(context,"desktop_arrange_icons", "default");
	}

	/**
	 * Stored as an int under desktopIconSizeInPX and widened to float; 48 when unset, and
	 * setDesktopIconSize writes the same key.
	 */
	public static float getDesktopIconSize(Context context) {
		return DesktopPrefs.getIntPref(context,"desktopIconSizeInPX", 48);
	}

	public static boolean isDraggingEnabled(Context context) {
		return DesktopPrefs.getBoolPref(context,"enable_dragging", false);
	}

	/**
	 * Defaults to true, so icons show and respond to taps until turned off.
	 */
	public static boolean isDesktopIconsVisible(Context context) {
		return DesktopPrefs.getBoolPref(context,"desktop_icons_visible", true);
	}

	public static boolean isHideNavigationBar(Context context) {
		return DesktopPrefs.getBoolPref(context,"hide_navigationBar", false);
	}

	public static boolean isHideStatusbar(Context context) {
		return DesktopPrefs.getBoolPref(context,  "hide_statusbar", false);
	}

	/**
	 * Defaults to false, so double taps do not lock the screen until enabled.
	 */
	public static boolean isDoubleTapToSleep(Context context) { return DesktopPrefs.getBoolPref(context,"double_tap_to_sleep", false);
	}

	public static boolean isAutoArrangeDesktopIcons(Context context) {
		return DesktopPrefs.getBoolPref(context,"auto_arrange_desktop_icons", true);
	}

	public static String getDesktopSortIcons(Context context) {
		return DesktopPrefs.getStringPref(context,"desktop_sort_icons", "default");
	}

	/**
	 * Defaults to nameaz, unlike the other string settings here, which default to "default".
	 */
	public static String getDesktopSortIconsOrder(Context context) {
		return DesktopPrefs.getStringPref(context,"desktop_sort_icons_order", "nameaz");
	}

	public static void setWallpaperPath(Context context,String wallpaperPath) {
		DesktopPrefs.putStringPref(context,"wallpaper_path", wallpaperPath);
	}

	public static void setDraggingEnabled(Context context,boolean setDragging) {
		DesktopPrefs.putBoolPref(context,"enable_dragging", setDragging);
	}

	public static void setDesktopIconsVisible(Context context,boolean setVisibleIcons) {
		DesktopPrefs.putBoolPref(context, "desktop_icons_visible", setVisibleIcons);
	}


	public static void setDoubleTapToSleep(Context context,boolean setDoubleTapSleep) {
		DesktopPrefs.putBoolPref(context, "double_tap_to_sleep", setDoubleTapSleep);
	}

	public static void setDesktopIconSize(Context context,int setIconSize) {
		DesktopPrefs.putIntPref(context, "desktopIconSizeInPX", setIconSize);
	}

	public static void setAutoArrangeDesktopIcons(Context context,boolean setIconArrange) {
		DesktopPrefs.putBoolPref(context, "auto_arrange_desktop_icons", setIconArrange);
	}
}
