/*
 * Lists one folder on external storage, "Desktop File Manager/Recycle Bin", as a list or a grid,
 * with a ribbon of four actions whose enabled look follows the folder's contents and the adapter's
 * selection count. onCreate checks the storage permission. Once it is granted, either at once or
 * through onRequestPermissionsResult with request code 652, createRecycleBinFolder makes the
 * folder and calls initViews, which wires the listener objects and then calls navigateToFolder.
 * navigateToFolder rebuilds allItems, puts folders before files with each group sorted, builds a
 * new FileListAdapter and ends in refreshMenuState. toggleItemSelection, enterSelectionMode and
 * clearSelection also end in refreshMenuState. Each listener object is built with this activity,
 * and much of the state is public or package-visible rather than private.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DeviceAdminHelper;
import com.jaldavia.computerfilemanager.helpers.NavigationDataLoader;
import com.jaldavia.computerfilemanager.helpers.NonScrollExpandableListView;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.thisPC.FileListAdapter;
import com.jaldavia.computerfilemanager.thisPC.FileSorter;
import com.jaldavia.computerfilemanager.thisPC.FileThumbnailLoader;
import com.jaldavia.computerfilemanager.thisPC.NavigationListAdapter;
import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;
import com.jaldavia.computerfilemanager.thisPC.ThisPCPrefs;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

import app.callbacks.DesktopSettings;
import app.callbacks.ResetListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity behind the recycle bin window; as a ResetListener, its onReset drops pending work and
 * lists the current folder again.
 */
public class RecycleBinActivity extends AppCompatActivity implements ResetListener, DesktopSettings {

    /**
     * java.io.File drops the trailing slash, so this equals the File built in navigateToFolder
     * from the same path. refreshMenuState depends on that equality.
     */
    public File recycleBinFolder = new File(Environment.getExternalStorageDirectory().toString()
            + "/Desktop File Manager/Recycle Bin/");
    RecyclerView recyclerView;
    SeekBar spanCountSeekBar;
    TextView spanCountText;
    LinearLayout emptyRecycleBinLayout;
    LinearLayout propertiesLayout;
    LinearLayout restoreAllLayout;
    LinearLayout restoreSelectedLayout;
    ImageView emptyRecycleBinIcon;
    ImageView propertiesIcon;
    ImageView restoreAllIcon;
    ImageView restoreSelectedIcon;
    HorizontalScrollView navigationScrollView;
    SeekBar quickAccessWidthSeekBar;
    TextView quickAccessWidthValueText;
    ImageView quickAccessWidthCloseIcon;
    /**
     * Holds only the folder on screen, because showNavigationPath clears it and adds back a single
     * entry.
     */
    ArrayList<File> navigationPath = new ArrayList<File>();
    /**
     * Stays null until initQuickAccessPanel fills it, together with groupTitles, from
     * NavigationDataLoader; that happens only when the quick access panel is shown.
     */
    HashMap<String, List<String>> childItems;
    List<String> groupTitles;
    Context context = this;
    /**
     * Replaced with a fresh player in playClickSound when a click is still playing; onDestroy
     * releases whichever instance is current.
     */
    MediaPlayer clickPlayer = new MediaPlayer();
    /**
     * Written by enterFullscreen and exitFullscreen so that the toggle listener can tell the
     * current mode.
     */
    boolean fullscreen = false;
    /**
     * Null until the first navigateToFolder; refreshMenuState, onBackPressed and onReset call
     * methods on it without a null check.
     */
    public File currentFolder;
    /**
     * Set to a new adapter only when a listing has at least one entry. An empty listing keeps the
     * previous value, and refreshMenuState builds one over allItems only while it is still null.
     */
    public FileListAdapter fileAdapter;
    public int firstVisiblePosition = 0;
    public int firstVisibleTop = 0;
    /**
     * When true, the next back press ends the selection instead of leaving the folder;
     * clearSelection resets it only if an adapter exists.
     */
    public boolean searchActive = false;
    public ArrayList<File> checkedFiles = new ArrayList<>();
    public ArrayList<File> pendingFiles = new ArrayList<>();
    public boolean selectionMode = false;
    /**
     * Both pending flags are cleared by onReset and by a back press at the root that still has
     * checked or pending files.
     */
    public boolean pendingRefresh = false;
    public boolean pendingReload = false;
    RecycleBinActivity activity = this;
    private ProgressBar loadingProgressBar;
    /**
     * Set by createRecycleBinFolder before initViews; a back press in this folder finishes the
     * activity instead of going up a level.
     */
    private File rootFolder;
    private LinearLayout navigationContainer;
    private EditText searchEditText;
    private ImageView searchIcon;
    private NonScrollExpandableListView expandableList;
    private NavigationListAdapter expandableAdapter;
    /**
     * Cleared and refilled in place on each navigation instead of being replaced, and passed to
     * every FileListAdapter built here.
     */
    private ArrayList<File> allItems = new ArrayList<>();
    private ArrayList<File> folders = new ArrayList<>();
    private ArrayList<File> files = new ArrayList<>();
    /**
     * Set by every navigateToFolder call and set back to false only just before finish in
     * onBackPressed.
     */
    private boolean inFolder = false;
    /**
     * showNavigationPath clears it, while resetNavigation appends to it without clearing.
     */
    private ArrayList<View> navigationViews = new ArrayList<>();
    /**
     * onBackPressed inserts the folder being left at index 0, so the most recent folder comes
     * first.
     */
    private ArrayList<File> forwardHistory = new ArrayList<>();
    private TextView quickAccessWidthPanelText;
    private ArrayList<String> quickAccessNames = new ArrayList<>();
    /**
     * Kept in step with the adapter by toggleItemSelection: a file is added when its row becomes
     * selected and removed when it is deselected; clearSelection empties it.
     */
    private ArrayList<File> selectedItems = new ArrayList<File>();
    private boolean permissionRequested = false;
    private boolean overlayShown = false;

    /**
     * The flags hide both the status bar and the navigation bar and lay content out beneath them.
     * exitFullscreen sets the same flags minus SYSTEM_UI_FLAG_FULLSCREEN, so after it only the
     * status bar comes back.
     */
    final void enterFullscreen() {
        fullscreen = true;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Wires the grid span panel and the quick access width panel, including their close buttons
     * and seek bars.
     */
    private void initSpanControls() {
        spanCountSeekBar = findViewById(R.id.spanCountSeekbar);
        spanCountText = findViewById(R.id.spanCurrentCount);
        findViewById(R.id.spanCountWindowCloseBtn).setOnClickListener(new HideGridHelperClickListener(this));
        findViewById(R.id.switchToListView).setOnClickListener(new ListViewClickListener(this));
        findViewById(R.id.switchToGridView).setOnClickListener(new GridViewClickListener(this));
        // Moves the bar's current progress by 20. The change listener is attached on the next
        // line, so GridSpanSeekListener is not told of this shift.
        spanCountSeekBar.incrementProgressBy(20);
        spanCountSeekBar.setOnSeekBarChangeListener(new GridSpanSeekListener(this));
        quickAccessWidthPanelText = findViewById(R.id.quickAccessWidthPanelTV);
        quickAccessWidthSeekBar = findViewById(R.id.QuickAccessWidthSelectorDialogSeekbar);
        quickAccessWidthValueText = findViewById(R.id.QuickAccessWidthSelectorDialogTV);
        quickAccessWidthCloseIcon = findViewById(R.id.QuickAccessWidthSelectorDialogCloseBtn);
        quickAccessWidthCloseIcon.setOnClickListener(new HideQuickAccessHelperListener(this));
        quickAccessWidthPanelText.setOnClickListener(new QuickAccessSizeClickListener(this));
        // Moves the width bar by 5 before its listener exists, so QuickAccessWidthSeekListener
        // does not see this change either.
        quickAccessWidthSeekBar.incrementProgressBy(5);
        quickAccessWidthSeekBar.setOnSeekBarChangeListener(new QuickAccessWidthSeekListener(this));
    }

    /**
     * Finds the address bar views; the search field reacts to key events and the search icon to
     * taps.
     */
    private void initNavigationViews() {
        navigationContainer = findViewById(R.id.navigationDynamicLayoutContainer);
        navigationScrollView = findViewById(R.id.navigationScrollView);
        searchEditText = findViewById(R.id.searchEditText);
        searchIcon = findViewById(R.id.searchIcon);
        searchEditText.setOnKeyListener(new RecycleBinEnterKeyListener(this));
        searchIcon.setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.myPCBackButton).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.reloadFileManager).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.myPCForwardButton).setOnClickListener(new NoOpClickListener(this));
    }

    private void initWindowButtons() {
        findViewById(R.id.maximiseMinimiseActivity).setOnClickListener(new FullscreenToggleClickListener(this));
        findViewById(R.id.MinimiseActivity).setOnClickListener(new MinimiseClickListener(this));
        findViewById(R.id.closeActivity).setOnClickListener(new CloseActivityListener(this));
    }

    /**
     * The icon views must be found before initIconsAndStates, since each set...Enabled method
     * writes to them and to the layouts found here.
     */
    private void initMenuViews() {
        emptyRecycleBinLayout = findViewById(R.id.emptyRBLayout);
        propertiesLayout = findViewById(R.id.rbPropertiesLayout);
        restoreAllLayout = findViewById(R.id.restoreAllItemsLayout);
        restoreSelectedLayout = findViewById(R.id.restoreSelectedItemsLayout);
        emptyRecycleBinIcon = findViewById(R.id.emptyRBIcon);
        propertiesIcon = findViewById(R.id.rbPropertiesIcon);
        restoreAllIcon = findViewById(R.id.restoreAllItemsIcon);
        restoreSelectedIcon = findViewById(R.id.restoreSelectedItemsIcon);
        initIconsAndStates();
        emptyRecycleBinLayout.setOnClickListener(new EmptyBinListener(this));
        propertiesLayout.setOnClickListener(new PropertiesListener(this));
        restoreAllLayout.setOnClickListener(new RestoreAllListener(this));
        restoreSelectedLayout.setOnClickListener(new RestoreSelectedListener(this));
    }

    /**
     * Loads each icon's default drawable and then turns all four actions off. The disable calls
     * load their own drawables again, so for most icons the disabled image is what remains.
     */
    private void initIconsAndStates() {
        UiUtils.loadImage(this, R.drawable.recyclebin,
                emptyRecycleBinIcon);
        UiUtils.loadImage(this, R.drawable.properties_state,
                propertiesIcon);
        UiUtils.loadImage(this, R.drawable.restore_all_state,
                restoreAllIcon);
        UiUtils.loadImage(this, R.drawable.restore_selected,
                restoreSelectedIcon);
        setEmptyBinEnabled(false);
        setPropertiesEnabled(false);
        setRestoreAllEnabled(false);
        setRestoreSelectedEnabled(false);
    }

    /**
     * Only acts while the current folder is the bin itself; in a subfolder the ribbon keeps its
     * last state. Example: 3 items with 0 selected turns Properties, Empty and Restore all on and
     * Restore selected off. 3 items with 2 selected turns all four on. 0 items leaves only
     * Properties on.
     */
    private void refreshMenuState() {
        UiUtils.noOp("currentFolder", "currentFolder=" + currentFolder.toString());
        UiUtils.noOp("recycleBinPath", "recycleBinPath=" + recycleBinFolder.toString());
        // Built lazily so that getSelectedCount and getItemCount can be asked even before any
        // listing had entries.
        if (fileAdapter == null) fileAdapter = new FileListAdapter(activity, allItems);
        int selectedCount = fileAdapter.getSelectedCount();
        // A File built from the same path string, with or without the trailing slash, compares
        // equal here, so the bin is recognised right after initViews navigates to it.
        if (currentFolder.equals(recycleBinFolder)) {
            setPropertiesEnabled(true);
            showRecycleBinMenu();
            if (fileAdapter.getItemCount() > 0) {
                setEmptyBinEnabled(true);
                setRestoreAllEnabled(true);
                if (selectedCount > 0) {
                    setRestoreSelectedEnabled(true);
                    setRestoreAllEnabled(true);
                } else {
                    setRestoreSelectedEnabled(false);
                }
            } else {
                setEmptyBinEnabled(false);
                setEmptyBinEnabled(false);
                setRestoreSelectedEnabled(false);
                setRestoreAllEnabled(false);
            }
        }
    }

    /**
     * Request code 652 must match the check in onRequestPermissionsResult, or the result is
     * treated as a denial and the activity finishes.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 652);
    }

    final void exitFullscreen() {
        fullscreen = false;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * With the permission already granted, the views are built during this call. Otherwise
     * building waits for the permission callback, and until then only the views looked up in
     * onCreate exist.
     */
    private void checkStoragePermission() {
        if (DeviceAdminHelper.hasStoragePermission(this)) {
            createRecycleBinFolder();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * The result of mkdirs is not checked. If the folder cannot be made, navigateToFolder later
     * gets null from listFiles and shows an empty listing.
     */
    private void createRecycleBinFolder() {
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Desktop File Manager/Recycle Bin/");
        if (!file.exists()) {
            file.mkdirs();
        }
        rootFolder = file;
        initViews();
    }

    /**
     * Checks in order: close an open end drawer, end search or selection, leave the current
     * folder, and only then fall back to the default back action.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else if (searchActive) {
            clearSelection();
        } else if (fileAdapter.getSelectedCount() > 0) {
            clearSelection();
        } else if (inFolder) {
            // The folder being left goes to the front of forwardHistory before any of the branches
            // below runs.
            forwardHistory.add(0, currentFolder);
            UiUtils.noOp("Current folder", currentFolder.toString());
            UiUtils.noOp("Exit folder", rootFolder.toString());
            // Also stops at the external storage root, so going up never leaves shared storage.
            if (currentFolder.equals(rootFolder) || currentFolder.equals(Environment.getExternalStorageDirectory())) {
                // With checked or pending files, the first back press at the root only clears them
                // and refreshes the ribbon; a second press then finishes.
                if (checkedFiles.size() > 0 || pendingFiles.size() > 0) {
                    pendingRefresh = false;
                    pendingReload = false;
                    pendingFiles.clear();
                    checkedFiles.clear();
                    selectedItems.clear();
                    refreshMenuState();
                } else {
                    inFolder = false;
                    playClickSound();
                    finish();
                }
            } else {
                // Example: from "Recycle Bin/a/b", this lists "Recycle Bin/a", and from there the
                // next back press reaches the bin root.
                navigateToFolder(currentFolder.getParentFile().toString());
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The layout manager comes from the saved list or grid preference, and the active mode's
     * button is tinted blue_600 while the other is tinted grey.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_this_recycle_bin);
        recyclerView = findViewById(R.id.thisPCRV);
        loadingProgressBar = findViewById(R.id.progressBar);
        // May build every view and list the folder before the layout manager below is set on the
        // recycler.
        checkStoragePermission();
        if (ThisPCUtils.isListView(getApplicationContext())) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ImageViewCompat.setImageTintList((ImageView) findViewById(R.id.switchToListView), ColorStateList.valueOf(getResources().getColor(R.color.blue_600)));
            ImageViewCompat.setImageTintList((ImageView) findViewById(R.id.switchToGridView), ColorStateList.valueOf(getResources().getColor(R.color.material_grey_700)));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, ThisPCUtils.getSpanCount(this)));
            ImageViewCompat.setImageTintList((ImageView) findViewById(R.id.switchToListView), ColorStateList.valueOf(getResources().getColor(R.color.material_grey_700)));
            ImageViewCompat.setImageTintList((ImageView) findViewById(R.id.switchToGridView), ColorStateList.valueOf(getResources().getColor(R.color.blue_600)));
        }
    }

    @Override
    protected void onDestroy() {
        // The click player holds native resources until it is released.
        clickPlayer.release();
        super.onDestroy();
    }

    /**
     * A denial, an empty result (which the platform gives when the request is cancelled) or any
     * other request code finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 652 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createRecycleBinFolder();
            Toast.makeText(this, "Storage Permission granted.", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            Toast.makeText(this, "Storage Permission denied . Cannot continue without Storage Permissions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends selection mode, clears the adapter's marks and the mirrored selectedItems list, then
     * recomputes the ribbon, which turns Restore selected off.
     */
    public void clearSelection() {
        selectionMode = false;
        if (fileAdapter != null) {
            fileAdapter.deselectFirst(fileAdapter.getItemCount());
            fileAdapter.clearSelections();
            searchActive = false;
        }
        selectedItems.clear();
        refreshMenuState();
    }

    /**
     * When nothing has focus, a new unattached View stands in so that hideSoftInputFromWindow
     * still has a view to take a window token from.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusedView = this.getCurrentFocus();

        if (focusedView == null) {
            focusedView = new View(this);
        }

        if (null != inputMethodManager)
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * When the preference hides quick access, the panel, its drag handle and its size helper are
     * all hidden. Otherwise the panel is shown and its expandable list is built from
     * NavigationDataLoader.
     */
    public void initQuickAccessPanel() {
        if (!ThisPCPrefs.isQuickAccessShown(this)) {
            (findViewById(R.id.inner_secondary)).setVisibility(View.GONE);
            (findViewById(R.id.inner_handle)).setVisibility(View.GONE);
            (findViewById(R.id.quickAccessSizeHelper)).setVisibility(View.GONE);
        } else {
            (findViewById(R.id.inner_secondary)).setVisibility(View.VISIBLE);
            (findViewById(R.id.inner_handle)).setVisibility(View.VISIBLE);
            (findViewById(R.id.quickAccessSizeHelper)).setVisibility(View.VISIBLE);
            expandableList = findViewById(R.id.expandableListView);
            NavigationDataLoader drives = new NavigationDataLoader(this);
            childItems = drives.getChildItems();
            groupTitles = drives.getGroupTitles();
            // Null indicators remove the default expand arrows from the group and child rows.
            expandableList.setGroupIndicator(null);
            expandableList.setChildIndicator(null);
            quickAccessNames = NavigationDataLoader.getDriveNames(this);
            expandableAdapter = new NavigationListAdapter(this, groupTitles, childItems, quickAccessNames);
            expandableList.setAdapter(expandableAdapter);
            // Indexes 0 and 1 are the first two groups, and both are expanded or both collapsed
            // according to the one saved preference.
            if (ThisPCPrefs.isQuickAccessExpanded(this)) {
                expandableList.expandGroup(0);
                expandableList.expandGroup(1);
            } else {
                expandableList.collapseGroup(0);
                expandableList.collapseGroup(1);
            }
            expandableList.setOnChildClickListener(new ChildClickListener(this));
        }
    }

    /**
     * The order matters. Ribbon and navigation views must exist before navigateToFolder, since it
     * calls refreshMenuState and showNavigationPath, which use them.
     */
    void initViews() {
        initWindowButtons();
        initMenuViews();
        initNavigationViews();
        setQuickAccessWidth(ThisPCUtils.getPanelWidth(activity));
        initQuickAccessPanel();
        initSpanControls();
        // Builds the same path as createRecycleBinFolder and creates it again if it has gone
        // missing in the meantime.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Desktop File Manager/Recycle Bin/");
        if (!file.exists()) {
            file.mkdirs();
        }
        navigateToFolder(file.toString());
        // Runs after navigateToFolder. Because it removes all crumbs before adding one, the
        // address bar still ends with a single "Recycle Bin" crumb.
        resetNavigation(false);
        showRecycleBinMenu();
    }

    /**
     * Does nothing when click sounds are off in preferences; any failure, such as a missing asset,
     * is printed and swallowed, so the tap goes on silently.
     */
    public void playClickSound() {
        if (!ThisPCPrefs.isClickSoundEnabled(this)) return;
        try {
            // A player that is still playing is stopped, released and replaced, so a new click
            // starts from the beginning instead of waiting for the old one.
            if (clickPlayer.isPlaying()) {
                clickPlayer.stop();
                clickPlayer.release();
                clickPlayer = new MediaPlayer();
            }
            clickPlayer.reset();
            AssetFileDescriptor afd = getAssets().openFd("click_mouse.mp3");
            clickPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // MediaPlayer allows the caller to close the descriptor as soon as setDataSource
            // returns, so the asset is not held while the sound plays.
            afd.close();
            // prepare blocks the calling thread until the short clip is ready to play.
            clickPlayer.prepare();
            clickPlayer.setVolume(1f, 1f);
            clickPlayer.setLooping(false);
            clickPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showSearchComingSoon() {
        Toast.makeText(activity, "Search feature coming soon in the next update!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the bin's own ribbon visible.
     */
    void showRecycleBinMenu() {
        findViewById(R.id.recycleBinMenu).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the selected count view and recomputes the ribbon, so Restore selected is turned on
     * while the adapter reports a selection.
     */
    public void enterSelectionMode() {
        selectionMode = true;
        findViewById(R.id.selectedCount).setVisibility(View.VISIBLE);
        refreshMenuState();
    }

    /**
     * Lists a folder from scratch: it resets the address bar, reads the entries, splits them into
     * folders and files, sorts each group, shows the count and either the list or the empty view,
     * then recomputes the ribbon.
     */
    public void navigateToFolder(String folder) {
        playClickSound();
        playClickSound();
        resetNavigation(false);
        inFolder = true;
        // Shown and hidden again within this same call on the UI thread.
        loadingProgressBar.setVisibility(View.VISIBLE);
        currentFolder = new File(folder);
        allItems.clear();
        files.clear();
        folders.clear();
        // The crumb built here always reads "Recycle Bin", whatever folder is passed in.
        showNavigationPath(new File(folder));
        // listFiles gives null for a folder that cannot be read or was not made, which lists as
        // empty.
        File[] allFiles = new File(folder).listFiles();
        if (allFiles == null) allFiles = new File[0];
        // Entries whose names start with "." are kept only when the hidden files preference is on;
        // in both branches directories go to folders and everything else goes to files.
        if (ThisPCPrefs.isHiddenFilesShown(this)) {
            for (File file : allFiles) {
                if (file.isDirectory()) {
                    folders.add(file);
                } else {
                    files.add(file);
                }
            }
        } else {
            for (File file : allFiles) {
                if (!file.getName().startsWith(".")) {
                    if (file.isDirectory()) {
                        folders.add(file);
                    } else {
                        files.add(file);
                    }
                }
            }
        }
        // Lists are sorted in place
        FileSorter.sortFiles(activity, files);
        FileSorter.sortFiles(activity, folders);
        // Folders come first, then files, each in the order FileSorter left them.
        allItems.addAll(folders);
        allItems.addAll(files);
        // Uses the singular for 0 or 1 entries: 0 gives "0 item", 1 gives "1 item", 5 gives "5
        // items".
        if (allItems.size() <= 1) {
            ((TextView) findViewById(R.id.totalItemsCount)).setText(allItems.size() + " item");
        } else {
            ((TextView) findViewById(R.id.totalItemsCount)).setText(allItems.size() + " items");
        }
        loadingProgressBar.setVisibility(View.GONE);
        if (allItems.size() > 0) {
            findViewById(R.id.FilesView).setVisibility(View.VISIBLE);
            findViewById(R.id.noFilesView).setVisibility(View.GONE);
            // The adapter is rebuilt on every non-empty listing, so selection marks from the
            // previous listing are dropped.
            fileAdapter = new FileListAdapter(activity, allItems);
            recyclerView.setAdapter(fileAdapter);
        } else {
            findViewById(R.id.FilesView).setVisibility(View.GONE);
            findViewById(R.id.noFilesView).setVisibility(View.VISIBLE);
        }
        refreshMenuState();
    }

    /**
     * Each ribbon setter swaps the icon drawable, tint and title colour and enables or disables
     * the layout; a disabled layout ignores taps, so its click listener does not run.
     */
    void setPropertiesEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.properties_enabled,
                    propertiesIcon);
            FileThumbnailLoader.clearTint(propertiesIcon);
            ((TextView) findViewById(R.id.rbPropertiesTitle)).setTextColor(getResources().getColor(R.color.black));
            propertiesLayout.setEnabled(true);
        } else {
            UiUtils.loadImage(this, R.drawable.properties_disabled,
                    propertiesIcon);
            FileThumbnailLoader.setTint(propertiesIcon, R.color.grey_300, context);
            ((TextView) findViewById(R.id.rbPropertiesTitle)).setTextColor(getResources().getColor(R.color.grey_500));
            propertiesLayout.setEnabled(false);
        }
    }

    /**
     * Disabled is shown with a separate drawable and a grey title; this setter applies no tint.
     */
    void setRestoreAllEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.restoreallitems_enabled,
                    restoreAllIcon);
            FileThumbnailLoader.clearTint(restoreAllIcon);
            ((TextView) findViewById(R.id.restoreAllItemsTitle)).setTextColor(getResources().getColor(R.color.black));
            restoreAllLayout.setEnabled(true);
        } else {
            UiUtils.loadImage(this, R.drawable.restoreallitems_disabled,
                    restoreAllIcon);
            ((TextView) findViewById(R.id.restoreAllItemsTitle)).setTextColor(getResources().getColor(R.color.grey_500));
            restoreAllLayout.setEnabled(false);
        }
    }

    /**
     * Both states load the same drawable. The disabled state differs only by the grey_300 tint,
     * which is set before the image is loaded, and by the grey title.
     */
    void setRestoreSelectedEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.restore_selected,
                    restoreSelectedIcon);
            FileThumbnailLoader.clearTint(restoreSelectedIcon);
            ((TextView) findViewById(R.id.restoreSelectedItemsTitle)).setTextColor(getResources().getColor(R.color.black));
            restoreSelectedLayout.setEnabled(true);
        } else {
            FileThumbnailLoader.setTint(restoreSelectedIcon, R.color.grey_300, context);
            UiUtils.loadImage(this, R.drawable.restore_selected,
                    restoreSelectedIcon);
            ((TextView) findViewById(R.id.restoreSelectedItemsTitle)).setTextColor(getResources().getColor(R.color.grey_500));
            restoreSelectedLayout.setEnabled(false);
        }
    }

    /**
     * Drops pending work, ends any selection and lists the current folder again; currentFolder
     * must already be set.
     */
    @Override
    public void onReset() {
        pendingFiles.clear();
        pendingRefresh = false;
        pendingReload = false;
        if (selectionMode) clearSelection();
        navigateToFolder(currentFolder.toString());
    }

    /**
     * Opens a folder the same way as navigateToFolder, including the click sound and a reset
     * address bar.
     */
    public void openFolder(String folder) {
        navigateToFolder(folder);
    }

    /**
     * Both states load the recycle bin drawable; grey_300 tint and a grey title mark the disabled
     * state.
     */
    void setEmptyBinEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.recyclebin,
                    emptyRecycleBinIcon);
            FileThumbnailLoader.clearTint(emptyRecycleBinIcon);
            ((TextView) findViewById(R.id.emptyRBTitle)).setTextColor(getResources().getColor(R.color.black));
            emptyRecycleBinLayout.setEnabled(true);
        } else {
            UiUtils.loadImage(this, R.drawable.recyclebin,
                    emptyRecycleBinIcon);
            FileThumbnailLoader.setTint(emptyRecycleBinIcon, R.color.grey_300, context);
            ((TextView) findViewById(R.id.emptyRBTitle)).setTextColor(getResources().getColor(R.color.grey_500));
            emptyRecycleBinLayout.setEnabled(false);
        }
    }

    /**
     * Only applies while quick access is shown. The panel width is the screen width divided by 100
     * first, then multiplied by the percent, so a 1080 px screen at 30 % gives 10 * 30 = 300 px,
     * not 324. The main area gets the rest, minus the handle's width.
     */
    void setQuickAccessWidth(int percent) {
        if (ThisPCPrefs.isQuickAccessShown(this)) {
            quickAccessWidthPanelText = findViewById(R.id.quickAccessWidthPanelTV);
            quickAccessWidthPanelText.setText(percent + " %");
            LinearLayout.LayoutParams secondaryParams = new LinearLayout.LayoutParams((findViewById(R.id.inner_secondary)).getLayoutParams());
            secondaryParams.width = ((StorageUtils.getScreenWidth(activity) / 100) * percent);
            (findViewById(R.id.inner_secondary)).setLayoutParams(secondaryParams);
            (findViewById(R.id.inner_secondary)).requestLayout();
            UiUtils.noOp("secondaryParams.width", "secondaryParams.width=" + secondaryParams.width);
            // Copies the existing parameters so that margins and weight are kept and only the
            // width changes.
            LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams((findViewById(R.id.inner_primary)).getLayoutParams());
            primaryParams.width = StorageUtils.getScreenWidth(activity) - secondaryParams.width - ((findViewById(R.id.inner_handle)).getLayoutParams().width);
            (findViewById(R.id.inner_primary)).setLayoutParams(primaryParams);
            (findViewById(R.id.inner_primary)).requestLayout();
            UiUtils.noOp("primaryParams.width", "primaryParams.width=" + primaryParams.width);
        }
    }

    /**
     * Opens ThisPCActivity for a quick access entry; the extras "anotherActivity", "type" and
     * "driveName" are read there.
     */
    void openThisPCWithType(String type, String drive) {
        Intent in = new Intent(this, ThisPCActivity.class);
        in.putExtra("anotherActivity", true);
        in.putExtra("type", type);
        in.putExtra("driveName", drive);
        startActivity(in);
    }

    /**
     * Resets both the path list and the crumb views to a single "Recycle Bin" crumb for the given
     * folder.
     */
    void showNavigationPath(File file) {
        navigationPath.clear();
        navigationPath.add(file);
        navigationViews.clear();
        navigationContainer.removeAllViews();
        View navigationItemView = LayoutInflater.from(this).inflate(R.layout.my_pc_navigation_single_item, null);
        navigationViews.add(navigationItemView);
        ((TextView) navigationItemView.findViewById(R.id.textView)).setText("Recycle Bin");
        navigationContainer.addView(navigationItemView);
        // Posted so that the scroll runs after the new crumb has been laid out.
        navigationContainer.post(new PostScrollRunnable(this));
    }

    /**
     * Toggles one row in the adapter and mirrors the result into selectedItems. Example: toggling
     * row 2 on with nothing else selected adds its file and enters selection mode; toggling it off
     * again removes the file and clears the selection. Nothing happens while there is no adapter.
     */
    public void toggleItemSelection(int index, File file) {
        UiUtils.noOp("toggleSelectionn", "position=" + index);
        if (fileAdapter != null) {
            fileAdapter.toggleSelection(index);
            if (fileAdapter.isSelected(index)) selectedItems.add(file);
            else selectedItems.remove(file);
            UiUtils.noOp("toggleSelectionn", "==list size=" + selectedItems.size());
            if (fileAdapter.getSelectedCount() > 0) enterSelectionMode();
            else clearSelection();
        }
    }

    /**
     * With searching true, nothing changes. Otherwise the address bar gets a single "Recycle Bin"
     * crumb, the explorer and details bar are shown, and both size helper panels are hidden.
     */
    public void resetNavigation(boolean searching) {
        if (!searching) {
            navigationContainer.removeAllViews();
            View navigationItemView = LayoutInflater.from(this).inflate(R.layout.my_pc_navigation_single_item, null);
            navigationViews.add(navigationItemView);
            ((TextView) navigationItemView.findViewById(R.id.textView)).setText("Recycle Bin");
            navigationContainer.addView(navigationItemView);
            (findViewById(R.id.myFileExplorerScreen)).setVisibility(View.VISIBLE);
            (findViewById(R.id.bottom_details_bar)).setVisibility(View.VISIBLE);
            findViewById(R.id.gridSizeHelper).setVisibility(View.GONE);
            findViewById(R.id.quickAccessSizeHelper).setVisibility(View.GONE);
        }
    }

}
