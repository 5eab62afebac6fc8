/*
 * Sorts desktop entries when the installeddate sort is chosen. Entries of different kinds are
 * ordered by NameAscComparator.kind. Two ListEntry items of the same kind compare by
 * ExternalLinkHelper.getFirstInstallTime of their callback titles, read through the launcher's
 * context.
 */
package com.jaldavia.computerfilemanager.ui;

import android.os.Build;

import app.model.ListEntry;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

import java.util.Comparator;

class InstallDateComparator implements Comparator<Object> {

	final LauncherActivity launcher;
	
	InstallDateComparator(LauncherActivity launcher) {
		this.launcher = launcher;
	}
	
	/**
	 * Orders apps by the install time looked up from each callback title, earliest first, before
	 * folders, before empty cells.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		if (NameAscComparator.kind(o1) != NameAscComparator.kind(o2)) {
			// The difference of the two kinds: the lower kind sorts first.
			return NameAscComparator.kind(o1) - NameAscComparator.kind(o2);
		}
		// A null callback or a failing lookup throws inside the try, and the pair then counts as
		// equal.
		try {
			if (o1 instanceof ListEntry && o2 instanceof ListEntry) {
				long a = ExternalLinkHelper.getFirstInstallTime(launcher.context, ((ListEntry) o1).callback.title);
				long b = ExternalLinkHelper.getFirstInstallTime(launcher.context,((ListEntry) o2).callback.title);
				// Both branches give the same -1/0/1 result; for example, 10 against 20 gives -1.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return a < b ? -1
                            : a == b ? 0
                            : 1;}
                else
                    return Long.valueOf(a).compareTo(b);
			}
		} catch (Exception e) {
			// entries with missing data are treated as equal
		}
		// Also reached for same-kind pairs that are not both ListEntry, which compare as equal.
		return 0;
	}

}
