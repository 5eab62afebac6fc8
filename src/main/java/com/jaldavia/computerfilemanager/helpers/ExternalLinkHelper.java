/*
 * Static helpers that turn a package id into an icon or an install time, and that open store or
 * share screens from an activity. Premium, rating and more-apps all go through openStorePage with
 * the app's own package id, which tries two store URL prefixes in turn and starts the first one
 * that some activity can handle. The hooks prepare and onViewModeChanged do nothing. No state is
 * kept between calls.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.jaldavia.computerfilemanager.R;

/**
 * Pages outside the app (the store listing, sharing) and the app data the desktop shows for a
 * package id.
 */
public class ExternalLinkHelper {

    /**
     * Called before each desktop menu opens. No link needs anything made ready beforehand.
     */
    public static void prepare(Context context) {
    }

    /**
     * The built-in entries are not packages: they get the app's own drawables. An id that is not
     * installed gets the system's default app icon.
     */
    public static Drawable getAppIcon(Context context, PackageManager pm, String packageName) {
        // Matched first, so these ids never reach getApplicationIcon; any other id falls through
        // to the lookup below.
        switch (packageName) {
            case "com.jaldavia.wxlauncher.thisPC":
                return context.getResources().getDrawable(R.drawable.this_pc);
            case "com.jaldavia.wxlauncher.recycleBin":
                return context.getResources().getDrawable(R.drawable.recyclebin);
        }
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    /**
     * The time the package was first installed, the key of the "installed date" sort. An id that
     * is not installed gives 0.
     */
    public static long getFirstInstallTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Zero is earlier than any real install time, so in an ascending sort a missing id
            // comes first.
            return 0;
        }
    }

    /**
     * The store page where premium is offered; shown wherever a feature needs premium.
     */
    public static void openPremiumPage(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    /**
     * The store page of this app, to rate it.
     */
    public static void openRateUs(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    /**
     * No developer page is known, so this app's store page, which links to the maker's other apps.
     */
    public static void openMoreApps(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the second store prefix followed by the package id; the chooser gets
        // a null title, so the system shows its default one.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.market_url_2) + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, null));
    }

    /**
     * Called after the file list switches between list and grid. Nothing outside the app follows
     * that switch.
     */
    public static void onViewModeChanged(Context context) {
    }

    /**
     * The first store URL when something handles it, else the second, as a desktop shortcut to a
     * missing app does.
     */
    private static void openStorePage(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.market_url_1) + packageName));
        // If no activity handles the first URL, the second prefix is tried with the same package
        // id.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.market_url_2) + packageName));
        }
        // Checked again so startActivity is never called with an intent that nothing can open;
        // when neither URL resolves, the call does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
