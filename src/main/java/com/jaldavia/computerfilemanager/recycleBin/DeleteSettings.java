/*
 * Reads and writes two boolean delete preferences through DesktopPrefs. Each preference sits under
 * its own fixed key and has its own default.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.Context;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

public class DeleteSettings {

	/**
	 * Defaults to true, so the confirmation counts as shown until it is stored as false.
	 */
	public static boolean isDeleteConfirmationShown(Context context) {
		return DesktopPrefs.getBoolPref(context,
				"delete_confirmation_shown", true);
	}

	public static void setDeleteConfirmationShown(Context context, boolean value) {
		DesktopPrefs.putBoolPref(context, "delete_confirmation_shown",
				value);
	}

	/**
	 * Defaults to false when nothing has been stored under the key.
	 */
	public static boolean isDeletePermanently(Context context) {
		return DesktopPrefs.getBoolPref(context,
				"delete_permanently", false);
	}

	public static void setDeletePermanently(Context context, boolean value) {
		DesktopPrefs.putBoolPref(context,
				"delete_permanently", value);
	}

}
