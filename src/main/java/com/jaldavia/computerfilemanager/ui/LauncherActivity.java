/*
 * onCreate runs the first-run setup, inflates the layout, sets the system bars and the wallpaper,
 * then builds the desktop. rebuildLayout installs a GridLayoutManager from the stored arrangement,
 * and populateIcons builds a new DesktopAdapter over the items from loadDesktopItems, which sorts
 * them, moves empty cells to the end when auto-arrange is on and pads to the cell count. Choosing
 * a wallpaper runs from the storage request 6213 through pickWallpaper and onActivityResult to a
 * stored Uri string that loadWallpaper reads. desktopRV and iconAdapter are shared with
 * DesktopDragListener, which reads them on every drag event.
 */
package com.jaldavia.computerfilemanager.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.callbacks.DesktopSettings;
import app.callbacks.EntriesCallback;
import app.desktop.DesktopAdapter;
import app.itemclick.ItemClickSupport;
import app.model.ListEntry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.InitialSetup;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The home screen: the desktop grid over the wallpaper.
 */
public class LauncherActivity extends AppCompatActivity implements DesktopSettings, EntriesCallback {

    /**
     * Request code matched in onActivityResult to recognise the image picker's result.
     */
    private static final int PICK_WALLPAPER = 7;

    /**
     * The activity itself; InstallDateComparator reads it as launcher.context.
     */
    Context context = this;
    /**
     * Replaced on every populateIcons call, so code that needs it must read this field each time
     * rather than keep an old adapter.
     */
    DesktopAdapter iconAdapter;
    InterstitialAd interstitialAd;
    RecyclerView desktopRV;
    /**
     * The view the drag listener is attached to; it is also handed to each new DesktopAdapter.
     */
    private View dragView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first start writes the defaults and the first desktop that everything below reads.
        InitialSetup.initializeIfFirstRun(this);
        setContentView(R.layout.activity_launcher);
        // Both views must be found before rebuildLayout, because populateIcons passes dragView to
        // the adapter and installs it on desktopRV.
        desktopRV = findViewById(R.id.desktopRV);
        dragView = findViewById(R.id.dragView);
        // Before any dialog: the desktop's dialogs copy these flags.
        applySystemBars();
        loadWallpaper();
        ItemClickSupport.attach(desktopRV).setOnItemClickListener(new DesktopItemClickListener(this));
        // Builds the grid and adapter before the drag listener exists, so no drag can arrive
        // before iconAdapter is set.
        rebuildLayout();
        dragView.setOnDragListener(new DesktopDragListener(this));
    }

    /**
     * Settings and This PC change the desktop while the launcher is stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        applySystemBars();
        rebuildLayout();
    }

    private void applySystemBars() {
        // Starts from 0 because setSystemUiVisibility replaces every flag, so a bar whose hide
        // setting was turned off is shown again on restart.
        int flags = 0;
        if (WallpaperPreferences.isHideStatusbar(this)) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (WallpaperPreferences.isHideNavigationBar(this)) {
            // Sticky immersive mode lets a swipe show the navigation bar briefly, after which it
            // hides again.
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * "default" is the system wallpaper; any other path is a picked image. Without either the
     * desktop is blue_500.
     */
    private void loadWallpaper() {
        Drawable wallpaper = null;
        String path = WallpaperPreferences.getWallpaperPath(this);
        try {
            // Any failure here, such as an unreadable Uri, falls through to the catch and then to
            // the colour fallback.
            if (path.equals("default")) {
                wallpaper = WallpaperManager.getInstance(this).getDrawable();
            } else {
                // The stored path is parsed back into the Uri string saved in onActivityResult;
                // createFromStream returns null when the image cannot be decoded.
                wallpaper = Drawable.createFromStream(getContentResolver().openInputStream(Uri.parse(path)), path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wallpaper == null) {
            wallpaper = new ColorDrawable(getResources().getColor(R.color.blue_500));
        }
        setWallpaperDrawable(wallpaper);
    }

    public void setWallpaperDrawable(Drawable wallpaper) {
        findViewById(R.id.desktopLayout).setBackground(wallpaper);
    }

    /**
     * Storage permission is already granted here.
     */
    public void pickWallpaper() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_WALLPAPER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Uri, leaves the stored wallpaper unchanged.
        if (requestCode == PICK_WALLPAPER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Stored before loading, so the next loadWallpaper call, including the one after a
            // restart of the activity, shows the same image.
            WallpaperPreferences.setWallpaperPath(this, data.getData().toString());
            loadWallpaper();
        }
    }

    /**
     * 6213 is DesktopAdapter's request for storage, asked before the wallpaper picker opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied request, or an empty grantResults array from a cancelled dialog, does nothing.
        if (requestCode == 6213 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickWallpaper();
        }
    }

    /**
     * Every tenth desktop menu shows an interstitial; premium users get none and are not counted.
     */
    public void countAppsOpenedAndShowAd() {
        if (!PremiumPrefs.hasPremium(this)) {
            // Incremented and saved before the check: a stored 9 becomes 10, and 10 % 10 == 0
            // loads an ad; the counts 11 to 19 load none.
            int openedCount = DesktopPrefs.getIntPref(this, "home_launch_count", 0) + 1;
            DesktopPrefs.putIntPref(this, "home_launch_count", openedCount);
            // A new InterstitialAd is built and loaded each time; InterstitialAdListener receives
            // its events.
            if (openedCount % 10 == 0) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.admob_inter_ad));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new InterstitialAdListener(this));
            }
        }
    }

    /**
     * A new grid from the stored arrangement, then the icons. "default" fills columns from the top
     * left, "top" fills rows from the top, "bottom" rows from the bottom and "right" columns from
     * the right.
     */
    public void rebuildLayout() {
        String arrange = WallpaperPreferences.getDesktopArrangeIcons(this);
        // Any value other than "top" or "bottom", including "default" and "right", gives the
        // horizontal grid below.
        boolean rows = arrange.equals("top") || arrange.equals("bottom");
        // Example: "bottom" sets rows and reverse, giving a vertical, reversed grid; "right" gives
        // a horizontal, reversed one.
        boolean reverse = arrange.equals("bottom") || arrange.equals("right");
        // Read on every rebuild, so the portrait or landscape counts match the current
        // orientation.
        boolean portrait = StorageUtils.isPortrait(this);
        if (rows) {
            desktopRV.setLayoutManager(new GridLayoutManager(this, portrait ? DesktopPrefs.getDrawerRowsPortrait(this) : DesktopPrefs.getDrawerRowsLandscape(this), GridLayoutManager.VERTICAL, reverse));
        } else {
            desktopRV.setLayoutManager(new GridLayoutManager(this, portrait ? DesktopPrefs.getDrawerColumnsPortrait(this) : DesktopPrefs.getDrawerColumnsLandscape(this), GridLayoutManager.HORIZONTAL, reverse));
        }
        populateIcons();
    }

    /**
     * A new adapter over the stored items: it reads the icon size when built and the visibility
     * when it binds.
     */
    public void populateIcons() {
        // Portrait reads its count through a DesktopPrefs getter; landscape reads the key
        // directly, with 35 when the key is absent.
        int itemCount = StorageUtils.isPortrait(this) ? DesktopPrefs.getDrawerTotalCountPortrait(this)
                : DesktopPrefs.getIntPref(this, "desktop_app_drawer_total_count_landscape", 35);
        // The cast needs the GridLayoutManager that rebuildLayout installs, so populateIcons must
        // run after a layout manager is set.
        int orientation = ((GridLayoutManager) desktopRV.getLayoutManager()).getOrientation();
        iconAdapter = new DesktopAdapter(loadDesktopItems(itemCount), this, dragView, this, this, itemCount, orientation);
        desktopRV.setAdapter(iconAdapter);
    }

    /**
     * The stored items in the stored sort, then with auto-arrange the empty cells after the icons,
     * then padded with empty cells to the desktop's cell count.
     */
    private ArrayList<ListEntry> loadDesktopItems(int itemCount) {
        String sort = WallpaperPreferences.getDesktopSortIcons(this);
        // "default" sorts the stored items inside DesktopPrefs before they are read; "name" and
        // "installeddate" sort only this in-memory list, and any other value keeps the stored
        // order.
        if (sort.equals("default")) {
            DesktopPrefs.sortDesktopItems(this);
        }
        ArrayList<ListEntry> items = DesktopPrefs.getDesktopItems(this);
        if (sort.equals("name")) {
            // "nameza" gives descending names; any other order value gives ascending.
            if (WallpaperPreferences.getDesktopSortIconsOrder(this).equals("nameza")) {
                Collections.sort(items, new NameDescComparator(this));
            } else {
                Collections.sort(items, new NameAscComparator(this));
            }
        } else if (sort.equals("installeddate")) {
            Collections.sort(items, new InstallDateComparator(this));
        }
        if (WallpaperPreferences.isAutoArrangeDesktopIcons(this)) {
            ArrayList<ListEntry> emptyCells = new ArrayList<>();
            for (ListEntry item : items) {
                // An empty cell is an entry with both callback and label null.
                if (item.callback == null && item.label == null) {
                    emptyCells.add(item);
                }
            }
            // Removing and then appending keeps the empty cells in their order but places them
            // after every icon: [A, empty, B] becomes [A, B, empty].
            items.removeAll(emptyCells);
            items.addAll(emptyCells);
        }
        // Only pads; a list already at or above itemCount keeps its length. Example: 5 items with
        // itemCount 35 gain 30 empty entries.
        while (items.size() < itemCount) {
            items.add(new ListEntry(true, null, false, null, null));
        }
        return items;
    }

    /**
     * Rebuilds the whole grid, layout manager included.
     */
    public void refreshTasks() {
        rebuildLayout();
    }

    /**
     * Static form of rebuildLayout for callers that hold a LauncherActivity.
     */
    static void reloadDesktop(LauncherActivity launcher) {
        launcher.rebuildLayout();
    }

    /**
     * After a drop the adapter hands over its list, already saved: every cell is bound again.
     */
    @Override
    public void onEntriesLoaded(ArrayList<ListEntry> entries) {
        // The adapter and its list stay the same; only the bindings are refreshed.
        iconAdapter.notifyDataSetChanged();
    }

    /**
     * The same launch as the desktop's folder menu.
     */
    static void openThisPcDrive(LauncherActivity launcher, String type, String driveName) {
        // Delegates to whichever adapter is installed at the time of the call.
        launcher.iconAdapter.openDrive(type, driveName);
    }
}
