/*
 * Drives LauncherActivity through Robolectric as Android starts it, and checks each desktop job by
 * what the user sees. The jobs covered are the grid, taps, long-press menus, sorting and
 * arranging, wallpaper, ads, drag and drop, and double-tap lock. The launcher always comes from
 * start, which grants the storage permissions, runs setup and then idles the main looper. The
 * helpers cell, tap, choose and drag idle the looper too, so posted work has run before a cell is
 * read. Desktop state lives in DesktopPrefs and in the package manager shadow, so addApp and
 * InitialSetup calls come before start.
 */
package com.jaldavia.computerfilemanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import app.model.ListEntry;
import app.utils.IconSizeUtils;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.InitialSetup;
import com.jaldavia.computerfilemanager.helpers.MyAdmin;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinActivity;
import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The desktop's jobs, each through the launcher as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsTheDefaultDesktopInTheStoredGrid() {
        LauncherActivity launcher = start().get();

        // Span count and item count both come from the stored portrait grid, so the adapter shows
        // one item per cell, empty cells included.
        assertEquals(DesktopPrefs.getDrawerColumnsPortrait(app), ((GridLayoutManager) launcher.desktopRV.getLayoutManager()).getSpanCount());
        assertEquals(DesktopPrefs.getDrawerTotalCountPortrait(app), launcher.desktopRV.getAdapter().getItemCount());
        // The thirteen first cells of a fresh install. Trailing spaces in two names are part of
        // the labels and must match exactly, and "" is how labels reports the empty thirteenth
        // cell.
        assertEquals(Arrays.asList("This PC", "Recycle Bin", "Documents", "Download", "Music", "Pictures", "DCIM",
                "(Ads) Easy Status saver ", "(Ads) Video Downloader", "(Ads) Smart Finder",
                "(Ads) Large files finder ", "Remove ads", ""), labels(launcher, 13));
    }

    @Test
    public void tapOpensWhatTheIconStandsFor() {
        // Building the first-run desktop before addApp puts Notes in the first free cell, index
        // 12, right after the twelve default icons.
        InitialSetup.initializeIfFirstRun(app);
        addApp("com.example.notes", "Notes", 0);
        // Registers an activity for market links so the store intents below resolve to something.
        storeHandlesMarketLinks();
        LauncherActivity launcher = start().get();

        assertEquals(ThisPCActivity.class.getName(), tap(launcher, 0).getComponent().getClassName());
        Intent folder = tap(launcher, 2);
        assertEquals(ThisPCActivity.class.getName(), folder.getComponent().getClassName());
        // A folder cell opens This PC and passes the folder's stored label as driveName.
        assertEquals(launcher.iconAdapter.getItems().get(2).label, folder.getStringExtra("driveName"));
        assertEquals("com.example.notes", tap(launcher, 12).getComponent().getPackageName());
        // For a free user, the Recycle Bin cell opens this app's store page instead of the bin.
        assertEquals("market://details?id=" + app.getPackageName(), tap(launcher, 1).getDataString());
        // An ad icon for an app that isn't installed shows a toast and then opens that app's store
        // page.
        assertEquals("market://details?id=com.sweetsplash.smartfinder", tap(launcher, 9).getDataString());
        assertEquals("Application not found! Please install the app from Play store", ShadowToast.getTextOfLatestToast());

        // Premium is read at tap time: the same launcher now opens the bin without a restart.
        PremiumPrefs.setHasPremium(app, true);
        assertEquals(RecycleBinActivity.class.getName(), tap(launcher, 1).getComponent().getClassName());
    }

    @Test
    public void desktopMenuSetsIconSizeVisibilityAndAutoArrange() {
        LauncherActivity launcher = start().get();

        // Each pair is a menu choice and a number; the icon width in cell 0 must equal
        // IconSizeUtils.toIconSize of that number.
        int[][] sizes = {{R.id.largeIconsView, 56}, {R.id.mediumIconsView, 48}, {R.id.smallIconsView, 32}};
        for (int[] size : sizes) {
            choose(launcher, R.id.viewIcons, size[0]);
            assertEquals(IconSizeUtils.toIconSize(size[1]), cell(launcher, 0).findViewById(R.id.icon).getLayoutParams().width);
        }
        // The same choice toggles. The first pick hides the icons with INVISIBLE, so they keep
        // their space, and the second shows them again.
        choose(launcher, R.id.viewIcons, R.id.showDesktopIcons);
        assertEquals(View.INVISIBLE, cell(launcher, 0).findViewById(R.id.icon).getVisibility());
        choose(launcher, R.id.viewIcons, R.id.showDesktopIcons);
        assertEquals(View.VISIBLE, cell(launcher, 0).findViewById(R.id.icon).getVisibility());

        // A removed icon leaves a gap, which auto-arrange closes.
        DesktopPrefs.removeDesktopItem(app, launcher.iconAdapter.getItems().get(2));
        choose(launcher, R.id.viewIcons, R.id.autoArrangeIcons);
        // Documents was removed from cell 2, so auto-arrange moves Download up from cell 3 into
        // the gap.
        assertEquals(Arrays.asList("This PC", "Recycle Bin", "Download"), labels(launcher, 3));
    }

    @Test
    public void desktopMenuArrangesAndSortsTheIcons() {
        InitialSetup.initializeIfFirstRun(app);
        // Install times of 200 for Beta and 100 for Alpha set their order in the installed-date
        // sort; adding Beta first keeps that order apart from the order of adding.
        addApp("com.example.beta", "Beta", 200);
        addApp("com.example.alpha", "Alpha", 100);
        LauncherActivity launcher = start().get();

        // Each arrange choice sets an orientation and a reverse flag: top is vertical forward,
        // bottom vertical reversed, right horizontal reversed, default horizontal forward.
        choose(launcher, R.id.arrangeIcons, R.id.iconsAtTop);
        assertGrid(launcher, GridLayoutManager.VERTICAL, false);
        choose(launcher, R.id.arrangeIcons, R.id.iconsAtBottom);
        assertGrid(launcher, GridLayoutManager.VERTICAL, true);
        choose(launcher, R.id.arrangeIcons, R.id.iconsAtRight);
        assertGrid(launcher, GridLayoutManager.HORIZONTAL, true);
        choose(launcher, R.id.arrangeIcons, R.id.iconsAtDefault);
        assertGrid(launcher, GridLayoutManager.HORIZONTAL, false);

        // The first name sort is ascending and compares labels as text, so the four "(Ads)" names
        // lead. Folder shortcuts follow all nine named entries, which is why Documents sits in
        // cell 9.
        choose(launcher, R.id.sortIcons, R.id.name);
        assertEquals(Arrays.asList("(Ads) Easy Status saver ", "(Ads) Large files finder ", "(Ads) Smart Finder",
                "(Ads) Video Downloader", "Alpha", "Beta", "Recycle Bin", "Remove ads", "This PC", "Documents"),
                labels(launcher, 10));
        // Picking name a second time reverses the order, so descending starts with This PC.
        choose(launcher, R.id.sortIcons, R.id.name);
        assertEquals(Arrays.asList("This PC", "Remove ads", "Recycle Bin", "Beta", "Alpha"), labels(launcher, 5));
        // Not installed counts as earliest.
        choose(launcher, R.id.sortIcons, R.id.installedDate);
        // Cells 7 to 9 hold Alpha (100), Beta (200) and the first folder, so the seven default
        // entries with no install time fill cells 0 to 6.
        assertEquals(Arrays.asList("Alpha", "Beta", "Documents"), labels(launcher, 10).subList(7, 10));
        // Default sort brings back the first-run order.
        choose(launcher, R.id.sortIcons, R.id.defaultSort);
        assertEquals(Arrays.asList("This PC", "Recycle Bin", "Documents"), labels(launcher, 3));
    }

    @Test
    public void desktopMenuRefreshesAndOpensSettings() {
        LauncherActivity launcher = start().get();

        // Stores the new folder behind the running launcher's back, so it can only appear once
        // refresh reloads the stored desktop. It lands in cell 12, the first empty one.
        DesktopPrefs.addDesktopItem(app, new ListEntry(false, folder("Projects").getPath(), true, null, null));
        desktopMenu(launcher).findViewById(R.id.refreshDesktop).performClick();
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
        assertEquals("Projects", labels(launcher, 13).get(12));

        desktopMenu(launcher).findViewById(R.id.appSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void desktopMenuSetsTheWallpaperFromTheGalleryOrTheSystem() throws Exception {
        LauncherActivity launcher = start().get();
        // Denying write access makes the gallery choice ask for permission before it opens any
        // picker.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        choose(launcher, R.id.wallpaperIntent, R.id.selectFromGallery);
        // The permission request comes first, not the picker.
        assertEquals(6213, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
        // Nothing else was started, so the picker waits for the permission result.
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is fed back under the same request code, which lets the launcher go on and
        // start the ACTION_PICK picker.
        launcher.onRequestPermissionsResult(6213, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = new File(Environment.getExternalStorageDirectory(), "wall.png");
        // Writes a real 8x8 PNG so the chosen file decodes to a bitmap background.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file's Uri as the pick result must store it as the wallpaper path and set
        // it as the desktop background.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(Uri.fromFile(image).toString(), WallpaperPreferences.getWallpaperPath(app));
        assertTrue(launcher.findViewById(R.id.desktopLayout).getBackground() instanceof BitmapDrawable);

        // The choice outlasts the launcher: the next start shows no gallery image.
        choose(launcher, R.id.wallpaperIntent, R.id.defaultWallpaper);
        assertFalse(start().get().findViewById(R.id.desktopLayout).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void everyTenthMenuLoadsAnInterstitialExceptForPremium() {
        LauncherActivity launcher = start().get();
        // Each desktop menu opened and dismissed counts once. After nine the ad is still null, and
        // the tenth loads it.
        for (int i = 1; i < 10; i++) {
            desktopMenu(launcher).dismiss();
        }
        assertNull(launcher.interstitialAd);
        desktopMenu(launcher).dismiss();
        assertNotNull(launcher.interstitialAd);

        PremiumPrefs.setHasPremium(app, true);
        // Clears the field by hand, so a non-null value afterwards could only come from a new
        // load. Premium must block that through ten more menus, a full cycle.
        launcher.interstitialAd = null;
        for (int i = 0; i < 10; i++) {
            desktopMenu(launcher).dismiss();
        }
        assertNull(launcher.interstitialAd);
    }

    @Test
    public void iconMenusOpenRemoveUninstallAndShowProperties() {
        InitialSetup.initializeIfFirstRun(app);
        addApp("com.example.notes", "Notes", 0);
        LauncherActivity launcher = start().get();

        // This PC's menu hides uninstall, and the menu of cell 9, an ad icon, hides remove
        // shortcut.
        Dialog thisPc = longPress(launcher, 0);
        assertEquals(View.GONE, thisPc.findViewById(R.id.uninstallApp).getVisibility());
        assertEquals(View.GONE, longPress(launcher, 9).findViewById(R.id.removeshortcut).getVisibility());

        // Each action is taken from a menu opened by its own long press, and its result is read
        // from the next started activity.
        longPress(launcher, 12).findViewById(R.id.launchapp).performClick();
        assertEquals("com.example.notes", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        longPress(launcher, 12).findViewById(R.id.uninstallApp).performClick();
        Intent uninstall = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        longPress(launcher, 12).findViewById(R.id.properties).performClick();
        Intent properties = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, properties.getAction());
        assertEquals("package:com.example.notes", properties.getDataString());
        longPress(launcher, 12).findViewById(R.id.openDeskTopDialog).performClick();
        // Opening the desktop menu from an icon menu must show that menu with its view icons row.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.viewIcons).isShown());
        longPress(launcher, 12).findViewById(R.id.removeshortcut).performClick();
        // Removing the Notes shortcut empties cell 12, so its name is hidden.
        assertEquals("", labels(launcher, 13).get(12));

        longPress(launcher, 2).findViewById(R.id.launchapp).performClick();
        assertEquals(launcher.iconAdapter.getItems().get(2).label, shadowOf(launcher).getNextStartedActivity().getStringExtra("driveName"));
        // Removing the folder at cell 2 leaves a gap there and does not shift Download up.
        longPress(launcher, 2).findViewById(R.id.removeshortcut).performClick();
        assertEquals(Arrays.asList("Recycle Bin", "", "Download"), labels(launcher, 4).subList(1, 4));
        // Thirteen icons (twelve defaults plus Notes) minus Notes and Documents leaves eleven;
        // this only holds if the rest of the stored desktop is empty.
        assertEquals(11, countIcons(DesktopPrefs.getDesktopItems(app)));
    }

    @Test
    public void dragMovesAnIconAndStoresTheOrder() {
        LauncherActivity launcher = start().get();
        View documents = cell(launcher, 2);
        // A far cell: when every cell is bound again, its view comes back for a near one.
        View target = cell(launcher, 32);
        // The long press hides the source cell for the drag; the menu it opens is dismissed at
        // once.
        longPress(launcher, 2).dismiss();
        assertEquals(View.INVISIBLE, documents.getVisibility());

        View dragView = launcher.findViewById(R.id.dragView);
        drag(dragView, DragEvent.ACTION_DRAG_STARTED, documents, 0, 0);
        // Moving one pixel inside cell 32's top-left corner puts the pointer over that cell, whose
        // drop shadow must then show.
        drag(dragView, DragEvent.ACTION_DRAG_LOCATION, documents, target.getLeft() + 1, target.getTop() + 1);
        assertEquals(View.VISIBLE, target.findViewById(R.id.iconDropShadow).getVisibility());
        drag(dragView, DragEvent.ACTION_DROP, documents, target.getLeft() + 1, target.getTop() + 1);
        drag(dragView, DragEvent.ACTION_DRAG_ENDED, documents, 0, 0);

        ArrayList<ListEntry> stored = DesktopPrefs.getDesktopItems(app);
        // The stored list puts Documents at index 32 and an empty entry at 2, so the move swaps
        // one entry and does not shift the cells in between.
        assertEquals("Documents", new File(stored.get(32).label).getName());
        assertEquals(null, stored.get(2).label);
        List<String> shown = labels(launcher, 35);
        assertEquals(Arrays.asList("Recycle Bin", "", "Download"), shown.subList(1, 4));
        assertEquals("Documents", shown.get(32));
        // After the drag ends, every cell must be visible again, including the source that was
        // hidden.
        for (int i = 0; i < 35; i++) {
            assertEquals(View.VISIBLE, cell(launcher, i).getVisibility());
        }
    }

    @Test
    public void shortcutPlacedByThisPcAppearsOnTheDesktop() {
        ActivityController<LauncherActivity> controller = start();
        LauncherActivity launcher = controller.get();

        // Opens This PC the way a desktop tap does, then builds that activity from the intent the
        // launcher started.
        LauncherActivity.openThisPcDrive(launcher, "", folder("Projects").getPath());
        ThisPCActivity thisPc = Robolectric.buildActivity(ThisPCActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        thisPc.findViewById(R.id.createShortcutLayout).performClick();
        // Settings, too, is opened from the desktop and changes it while it is stopped.
        DesktopPrefs.putBoolPref(app, "hide_statusbar", true);
        // The shortcut and the status bar setting were both stored while the launcher sat behind
        // This PC; the stop and restart cycle must make it pick up both.
        controller.pause().stop().restart().start().resume();

        assertEquals("Projects", labels(launcher, 13).get(12));
        // Only the fullscreen bit is compared, so other flags on the decor view don't affect the
        // result.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, launcher.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void doubleTapLocksTheScreenOnceTheDeviceAdminIsActive() {
        LauncherActivity launcher = start().get();
        WallpaperPreferences.setDoubleTapToSleep(app, true);

        // With no active device admin, a double tap asks to add one and does not lock.
        doubleTap(launcher, 0);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(launcher).getNextStartedActivityForResult().intent.getAction());
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(keyguard.isKeyguardLocked());

        // Once the admin component is active, the same double tap locks the keyguard.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(new ComponentName(app, MyAdmin.class));
        doubleTap(launcher, 0);
        assertTrue(keyguard.isKeyguardLocked());
    }

    @Test
    public void tapsOnTwoIconsInQuickSuccessionOpenBoth() {
        LauncherActivity launcher = start().get();
        View thisPc = cell(launcher, 0);
        View folder = cell(launcher, 2);

        thisPc.performClick();
        folder.performClick();
        // Both taps happen before the looper runs, and both activities must still start.
        idle();
        // The last started comes first.
        assertEquals(launcher.iconAdapter.getItems().get(2).label, shadowOf(launcher).getNextStartedActivity().getStringExtra("driveName"));
        assertEquals(ThisPCActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Grants storage access before setup, so the desktop is built with its permissions in place.
     */
    private ActivityController<LauncherActivity> start() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Advances the main looper by one second, running everything posted or delayed within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View cell(LauncherActivity launcher, int position) {
        idle();
        // Throws if the position has no bound view holder, so positions must lie in the laid-out
        // grid.
        return launcher.desktopRV.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names the first cells show; an empty cell shows none. */
    private static List<String> labels(LauncherActivity launcher, int count) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TextView name = cell(launcher, i).findViewById(R.id.appName);
            // A hidden name reads as "", the same as an empty cell.
            labels.add(name.getVisibility() == View.VISIBLE ? name.getText().toString() : "");
        }
        return labels;
    }

    private static Intent tap(LauncherActivity launcher, int position) {
        cell(launcher, position).performClick();
        idle();
        // Returns the intent of the next started activity, or null if the tap started none.
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static void doubleTap(LauncherActivity launcher, int position) {
        View cell = cell(launcher, position);
        // Two clicks with no looper time between them count as a double tap.
        cell.performClick();
        cell.performClick();
        idle();
    }

    private static Dialog longPress(LauncherActivity launcher, int position) {
        cell(launcher, position).performLongClick();
        // Returns the latest dialog shown, so a long press that shows none hands back an older
        // one.
        return ShadowDialog.getLatestDialog();
    }

    /** The desktop menu, from a long press on the last cell, which is empty. */
    private static Dialog desktopMenu(LauncherActivity launcher) {
        // Long-pressing an empty cell opens the desktop menu, not an icon menu.
        return longPress(launcher, launcher.iconAdapter.getItemCount() - 1);
    }

    private static void choose(LauncherActivity launcher, int row, int choice) {
        desktopMenu(launcher).findViewById(row).performClick();
        // The row opens its choices in a new dialog, and the choice is clicked there.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle();
    }

    private static void assertGrid(LauncherActivity launcher, int orientation, boolean reverse) {
        GridLayoutManager grid = (GridLayoutManager) launcher.desktopRV.getLayoutManager();
        assertEquals(orientation, grid.getOrientation());
        assertEquals(reverse, grid.getReverseLayout());
    }

    private static void drag(View dragView, int action, View dragged, float x, float y) {
        dragView.dispatchDragEvent(DragEvent.obtain(action, x, y, 0, 0, 0, dragged, null, null, null, null, true));
        idle();
    }

    private static int countIcons(List<ListEntry> items) {
        int icons = 0;
        for (ListEntry item : items) {
            // An icon is any entry with a callback (an app) or a label (a folder path); empty
            // cells have neither.
            if (item.callback != null || item.label != null) {
                icons++;
            }
        }
        return icons;
    }

    private static File folder(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), name);
        folder.mkdirs();
        return folder;
    }

    /** Installs a package with a launcher activity and places its shortcut on the stored desktop. */
    private void addApp(String packageName, String label, long installedAt) {
        // nonLocalizedLabel supplies the name the desktop shows, and firstInstallTime is what the
        // installed-date sort orders by.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = installedAt;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        // A MAIN and LAUNCHER filter makes the package launchable, which launch taps and the
        // launch menu item need.
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcherFilter);
        // Places the shortcut in the first free cell of the stored desktop.
        DesktopPrefs.addDesktopItem(app, new ListEntry(false, null, false, InitialSetup.getPackageAppInfo(app, packageName, label), null));
    }

    private void storeHandlesMarketLinks() {
        // A view filter on the market scheme gives market intents somewhere to resolve.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter marketLinks = new IntentFilter(Intent.ACTION_VIEW);
        marketLinks.addCategory(Intent.CATEGORY_DEFAULT);
        marketLinks.addDataScheme("market");
        packages.addIntentFilterForActivity(store, marketLinks);
    }
}
