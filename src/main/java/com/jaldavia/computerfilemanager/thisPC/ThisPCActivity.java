/*
 * Runs a desktop-style file explorer over external storage, with a first screen of folder
 * shortcuts and drive tiles and a second screen that lists one folder with a breadcrumb bar and a
 * ribbon of file actions. After onCreate, storage permission is checked, and initViews wires every
 * view once access is granted. From then on, loadFolder is the single path that lists a directory,
 * rebuilds the breadcrumb, installs a new adapter and calls refreshMenuState. Selection and
 * clipboard state (selectedFiles, filesToCopy, filesToMove and the cut and copy flags) are shared
 * with the listener classes built around this activity, and they decide which ribbon actions are
 * enabled. The task callbacks onFinished, onUpdate and onReset clear that state and reload the
 * current folder.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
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

import com.bumptech.glide.Glide;
import app.callbacks.DesktopSettings;
import app.callbacks.FinishListener;
import app.callbacks.ResetListener;
import app.callbacks.UpdateListener;
import app.model.ListEntry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.DeviceAdminHelper;
import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;
import com.jaldavia.computerfilemanager.helpers.NavigationDataLoader;
import com.jaldavia.computerfilemanager.helpers.NonScrollExpandableListView;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.recycleBin.DeleteSettings;
import com.jaldavia.computerfilemanager.recycleBin.HideGridHelperClickListener;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ThisPCActivity extends AppCompatActivity implements DesktopSettings, FinishListener, UpdateListener, ResetListener {
    /**
     * Ribbon action views: each action has a layout that takes the click and an icon whose image
     * swaps between enabled and disabled drawables. All are bound in setupMenuLayouts and must
     * exist before any set*Enabled method runs.
     */
    ImageView copyIcon;
    LinearLayout copyLayout;
    ImageView cutIcon;
    LinearLayout cutLayout;
    ImageView deleteIcon;
    LinearLayout deleteLayout;
    LinearLayout devicesLayout;
    LinearLayout devicesLayoutHeader;
    ImageView invertSelectionIcon;
    LinearLayout invertSelectionLayout;
    ImageView newFolderIcon;
    LinearLayout newFolderLayout;
    ImageView pasteIcon;
    LinearLayout pasteLayout;
    ImageView pinToQuickAccessIcon;
    LinearLayout pinToQuickAccessLayout;
    ImageView propertiesIcon;
    LinearLayout propertiesLayout;
    ImageView renameIcon;
    LinearLayout renameLayout;
    ImageView selectAllIcon;
    LinearLayout selectAllLayout;
    ImageView selectNoneIcon;
    LinearLayout selectNoneLayout;
    ImageView shareIcon;
    LinearLayout shareLayout;
    /**
     * Adapter for the current folder's items. Each loadFolder that finds items replaces it, and
     * refreshMenuState creates one on demand. It is null until one of them runs, which
     * clearSelection and toggleSelection check for before using it.
     */
    public FileListAdapter fileAdapter;
    LinearLayout foldersLayout;
    LinearLayout foldersLayoutHeader;
    HorizontalScrollView navigationScrollView;
    RecyclerView thisPCRecyclerView;
    private NonScrollExpandableListView expandableListView;
    public int firstVisibleTop = 0;
    public int firstVisiblePosition = 0;
    /**
     * True while selectedFiles is non-empty, as last computed by refreshMenuState or reset by
     * clearSelection. onBackPressed checks it first, so back clears a selection before it leaves a
     * folder.
     */
    public boolean hasSelection = false;
    /**
     * Clipboard lists. deleteSelectedFiles fills filesToMove, onFinished and onReset clear
     * filesToMove, and onUpdate clears filesToCopy. Together with isCutOperation or
     * isCopyOperation, these lists make refreshMenuState show the paste-only menu and the
     * clipboard count.
     */
    public ArrayList<File> filesToCopy = new ArrayList<>();
    public ArrayList<File> filesToMove = new ArrayList<>();
    /**
     * Folder shown in the list, set by loadFolder and openQuickFolder. refreshMenuState and the
     * completion callbacks call methods on it, so they need a folder to have been opened first.
     */
    public File currentFolder;
    /**
     * Set by enterSelectionMode and cleared by clearSelection. The completion callbacks clear the
     * selection only when this is set.
     */
    public boolean selectionMode = false;
    /**
     * Either flag routes refreshMenuState into the clipboard case. deleteSelectedFiles sets the
     * cut flag, and all three callbacks reset both flags.
     */
    public boolean isCutOperation = false;
    public boolean isCopyOperation = false;
    /**
     * refreshMenuState skips all menu changes when currentFolder equals this path. File drops the
     * trailing slash, so a File built from the same path without it compares equal.
     */
    public File recycleBinFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Desktop File Manager/Recycle Bin/");
    private NavigationListAdapter drawerAdapter;
    SeekBar spanCountSeekBar;
    private EditText searchEditText;
    /**
     * Breadcrumb folders filled by buildNavigationBar. Index 0 is the shown folder, and later
     * entries climb toward its highest readable parent.
     */
    ArrayList<File> navigationPath = new ArrayList<>();
    boolean foldersShown = true;
    boolean devicesShown = true;
    /**
     * One player reused for every click sound. playClickSound replaces it when a sound is still
     * playing, and onDestroy releases it.
     */
    MediaPlayer clickPlayer = new MediaPlayer();
    /**
     * Folders followed by files of the current folder, the list handed to FileListAdapter.
     * loadFolder clears and refills it in place.
     */
    private ArrayList<File> allItems = new ArrayList<>();
    /**
     * Explicit self reference passed where a Context or this activity is needed.
     */
    ThisPCActivity activityContext = this;

    private ProgressBar progressBar;
    private LinearLayout navigationContainer;
    private ImageView searchIcon;
    /**
     * Storage root, set in setupStorageRoot and again in openQuickFolder. Back and navigateUp
     * return to the first screen when they reach it, and the breadcrumb labels it Internal
     * Storage.
     */
    private File rootFolder;
    private ArrayList<File> folders = new ArrayList<>();
    private ArrayList<File> files = new ArrayList<>();
    /**
     * True while the file list screen is shown. loadFolder and openQuickFolder set it, and
     * reaching the storage root on back or up clears it.
     */
    private boolean inSubFolder = false;
    /**
     * Inflated breadcrumb item views, in the order they were added to the container.
     */
    private ArrayList<View> navigationViews = new ArrayList<>();
    /**
     * Folders left by back or up, with the most recent at index 0.
     */
    ArrayList<File> backStack = new ArrayList<>();
    /**
     * Paths of extra drives from NavigationDataLoader: index 0 feeds the D: tile and index 1 the
     * E: tile. It is loaded only in setupQuickAccess, so it stays empty while Quick Access is
     * hidden.
     */
    private ArrayList<String> driveNames = new ArrayList<>();
    boolean fullscreen = false;
    /**
     * Files marked in the list, kept in step with the adapter by toggleSelection. Used for the
     * share check and by deleteSelectedFiles.
     */
    ArrayList<File> selectedFiles = new ArrayList<>();

    TextView spanCurrentCountTextView;
    Context context = this;

    /**
     * Sidebar data from NavigationDataLoader: group titles and, keyed by title, their child
     * entries.
     */
    HashMap<String, List<String>> childItemsMap;
    List<String> groupNames;

    /**
     * Drive usage bar views bound in bindViews. The layout listeners registered in the
     * updateLocalDisk methods receive this activity and the drive.
     */
    ImageView localDiskCSeekbarProgress;
    ImageView localDiskDSeekbarProgress;
    ImageView localDiskESeekbarProgress;
    LinearLayout localDiskCSeekbar;
    LinearLayout localDiskDSeekbar;
    LinearLayout localDiskESeekbar;
    /**
     * Controls of the Quick Access width panel, wired in setupSpanControls.
     */
    SeekBar quickAccessWidthSeekBar;
    TextView quickAccessWidthTextView;
    ImageView quickAccessWidthCloseButton;
    private TextView quickAccessWidthPanelTV;
    /**
     * Replaced with a new instance on each showInterstitialAd call.
     */
    InterstitialAd interstitialAd;

    /**
     * Builds the UI at once when storage access is already granted. Otherwise
     * onRequestPermissionsResult builds it after the user answers, so none of the views set up by
     * initViews exist before then.
     */
    private void initStorageAccess() {
        if (DeviceAdminHelper.hasStoragePermission(this)) {
            setupStorageRoot();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * rootFolder has to be set before initViews, because the breadcrumb and back handling compare
     * against it.
     */
    private void setupStorageRoot() {
        rootFolder = Environment.getExternalStorageDirectory();
        initViews();
    }


    /**
     * Sets the flag before changing the window, so fullscreen reflects the requested state.
     */
    final void enterFullscreen() {
        fullscreen = true;
        // Hides the status bar and the navigation bar
        getWindow().getDecorView().setSystemUiVisibility(1798);
    }

    /**
     * Picks the drive tile images and the header count from the number of extra drives. With 0 the
     * header shows (1) and D: and E: are disabled; with 1, D: is enabled and it shows (2); with 2,
     * both are enabled and it shows (3). More than 2 matches no case, so the images keep their
     * previous state and refreshDevicesByCount updates no tile.
     */
    private void refreshDrives() {
        switch (driveNames.size()) {
            case 0:
                UiUtils.loadImage(this, R.drawable.local_drive, (ImageView) findViewById(R.id.localDiskCIV));
                UiUtils.loadImage(this, R.drawable.external_hd_disabled, (ImageView) findViewById(R.id.localDiskDIV));
                UiUtils.loadImage(this, R.drawable.usb_disabled, (ImageView) findViewById(R.id.localDiskEIV));
                ((TextView) findViewById(R.id.devicesLayoutHeaderTextView)).setText("Devices and drives (1)  ");
                break;
            case 1:
                UiUtils.loadImage(this, R.drawable.local_drive, (ImageView) findViewById(R.id.localDiskCIV));
                UiUtils.loadImage(this, R.drawable.external_hd_enabled, (ImageView) findViewById(R.id.localDiskDIV));
                UiUtils.loadImage(this, R.drawable.usb_disabled, (ImageView) findViewById(R.id.localDiskEIV));
                ((TextView) findViewById(R.id.devicesLayoutHeaderTextView)).setText("Devices and drives (2)  ");
                break;
            case 2:
                UiUtils.loadImage(this, R.drawable.local_drive, (ImageView) findViewById(R.id.localDiskCIV));
                UiUtils.loadImage(this, R.drawable.external_hd_enabled, (ImageView) findViewById(R.id.localDiskDIV));
                UiUtils.loadImage(this, R.drawable.usb_enabled, (ImageView) findViewById(R.id.localDiskEIV));
                ((TextView) findViewById(R.id.devicesLayoutHeaderTextView)).setText("Devices and drives (3)  ");
                break;
            default:
                break;
        }
        // Fills usage text, usage bars and click targets for as many tiles as there are drives,
        // then reattaches the section header listeners.
        refreshDevicesByCount(driveNames.size());
        setupDeviceHeaders();
    }

    /**
     * Binds the grid column panel and the Quick Access width panel. The seek bar and button
     * listeners are each built with this activity and handle the changes.
     */
    private void setupSpanControls() {
        spanCountSeekBar = (SeekBar) findViewById(R.id.spanCountSeekbar);
        spanCurrentCountTextView = (TextView) findViewById(R.id.spanCurrentCount);
        findViewById(R.id.spanCountWindowCloseBtn).setOnClickListener(new HideGridHelperClickListener(this));
        findViewById(R.id.switchToListView).setOnClickListener(new ListViewClickListener(this));
        findViewById(R.id.switchToGridView).setOnClickListener(new GridViewClickListener(this));
        spanCountSeekBar.incrementProgressBy(20);
        spanCountSeekBar.setOnSeekBarChangeListener(new SpanCountSeekBarListener(this));
        quickAccessWidthPanelTV = findViewById(R.id.quickAccessWidthPanelTV);
        quickAccessWidthSeekBar = findViewById(R.id.QuickAccessWidthSelectorDialogSeekbar);
        quickAccessWidthTextView = findViewById(R.id.QuickAccessWidthSelectorDialogTV);
        quickAccessWidthCloseButton = findViewById(R.id.QuickAccessWidthSelectorDialogCloseBtn);
        quickAccessWidthCloseButton.setOnClickListener(new HideQuickAccessHelperListener(this));
        quickAccessWidthPanelTV.setOnClickListener(new ShowQuickAccessHelperListener(this));
        quickAccessWidthSeekBar.incrementProgressBy(5);
        quickAccessWidthSeekBar.setOnSeekBarChangeListener(new WidthSeekBarListener(this));
    }

    /**
     * Must run before setFirstScreenVisible or buildNavigationBar, because both use
     * navigationContainer. Search, back, reload, forward and up each get a listener built with
     * this activity.
     */
    private void setupNavigationBar() {
        navigationContainer = (LinearLayout) findViewById(R.id.navigationDynamicLayoutContainer);
        navigationScrollView = (HorizontalScrollView) findViewById(R.id.navigationScrollView);
        searchEditText = (EditText) findViewById(R.id.searchEditText);
        searchIcon = (ImageView) findViewById(R.id.searchIcon);
        searchEditText.setOnKeyListener(new ThisPCEnterKeyListener(this));
        searchIcon.setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.myPCBackButton).setOnClickListener(new ThisPCBackPressListener(this));
        findViewById(R.id.reloadFileManager).setOnClickListener(new NavigateToCurrentFolderListener(this));
        findViewById(R.id.myPCForwardButton).setOnClickListener(new ForwardButtonListener(this));
        findViewById(R.id.myPCUpButton).setOnClickListener(new NavigateClickListener(this));
    }

    /**
     * Loads the shortcut images and gives each shortcut a listener that receives this activity.
     */
    private void setupFolderShortcuts() {
        UiUtils.loadImage(this, R.drawable.documents_folders, (ImageView) findViewById(R.id.documentFolderIV));
        UiUtils.loadImage(this, R.drawable.downloads_folder, (ImageView) findViewById(R.id.downloadFolderIV));
        UiUtils.loadImage(this, R.drawable.music_folder, (ImageView) findViewById(R.id.musicFolderIV));
        UiUtils.loadImage(this, R.drawable.pictures_folder, (ImageView) findViewById(R.id.pictureFolderIV));
        UiUtils.loadImage(this, R.drawable.videos_folder, (ImageView) findViewById(R.id.videoFolderIV));
        findViewById(R.id.documentFolder).setOnClickListener(new DocumentsClickListener(this));
        findViewById(R.id.downloadFolder).setOnClickListener(new DownloadsClickListener(this));
        findViewById(R.id.musicFolder).setOnClickListener(new MusicClickListener(this));
        findViewById(R.id.pictureFolder).setOnClickListener(new PicturesShortcutClickListener(this));
        findViewById(R.id.videoFolder).setOnClickListener(new VideosShortcutClickListener(this));
    }

    /**
     * Called from refreshDrives, so every drive refresh sets new header listeners. bindViews must
     * already have bound both headers.
     */
    private void setupDeviceHeaders() {
        foldersLayoutHeader.setOnClickListener(new FoldersToggleListener(this));
        devicesLayoutHeader.setOnClickListener(new DevicesToggleListener(this));
    }

    private void setupWindowButtons() {
        findViewById(R.id.maximiseMinimiseActivity).setOnClickListener(new ViewToggleClickListener(this));
        findViewById(R.id.MinimiseActivity).setOnClickListener(new MinimiseClickListener(this));
        findViewById(R.id.closeActivity).setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Binds every ribbon layout and icon, then sets the starting images and click listeners.
     */
    private void setupMenuLayouts() {
        pinToQuickAccessLayout = (LinearLayout) findViewById(R.id.pinToQuickAccessLayout);
        copyLayout = (LinearLayout) findViewById(R.id.copyLayout);
        cutLayout = (LinearLayout) findViewById(R.id.cutLayout);
        pasteLayout = (LinearLayout) findViewById(R.id.pasteLayout);
        shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
        deleteLayout = (LinearLayout) findViewById(R.id.deleteLayout);
        renameLayout = (LinearLayout) findViewById(R.id.renameLayout);
        newFolderLayout = (LinearLayout) findViewById(R.id.newFolderLayout);
        propertiesLayout = (LinearLayout) findViewById(R.id.propertiesLayout);
        selectAllLayout = (LinearLayout) findViewById(R.id.selectAllLayout);
        selectNoneLayout = (LinearLayout) findViewById(R.id.selectNoneLayout);
        invertSelectionLayout = (LinearLayout) findViewById(R.id.invertSelectionLayout);
        pinToQuickAccessIcon = (ImageView) findViewById(R.id.pinToQuickAccessIcon);
        cutIcon = (ImageView) findViewById(R.id.cutIcon);
        copyIcon = (ImageView) findViewById(R.id.copyIcon);
        pasteIcon = (ImageView) findViewById(R.id.pasteIcon);
        deleteIcon = (ImageView) findViewById(R.id.deleteIcon);
        renameIcon = (ImageView) findViewById(R.id.renameIcon);
        newFolderIcon = (ImageView) findViewById(R.id.newFolderIcon);
        propertiesIcon = (ImageView) findViewById(R.id.propertiesIcon);
        shareIcon = (ImageView) findViewById(R.id.shareIcon);
        selectAllIcon = (ImageView) findViewById(R.id.selectAllIcon);
        selectNoneIcon = (ImageView) findViewById(R.id.selectNoneIcon);
        invertSelectionIcon = (ImageView) findViewById(R.id.invertSelectionIcon);
        // Needs every icon and layout above to be bound, because each setter it calls uses both.
        setMenuIcons();
        findViewById(R.id.createShortcutLayout).setOnClickListener(new ShortcutClickListener(this));
        pinToQuickAccessLayout.setOnClickListener(new PinToQuickAccessClickListener(this));
        cutLayout.setOnClickListener(new CutClickListener(this));
        copyLayout.setOnClickListener(new CopyClickListener(this));
        pasteLayout.setOnClickListener(new PasteClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        deleteLayout.setOnClickListener(new DeleteClickListener(this));
        renameLayout.setOnClickListener(new RenameClickListener(this));
        newFolderLayout.setOnClickListener(new CreateFolderClickListener(this));
        propertiesLayout.setOnClickListener(new PropertiesClickListener(this));
        selectAllLayout.setOnClickListener(new SelectAllListener(this));
        selectNoneLayout.setOnClickListener(new SelectNoneListener(this));
        invertSelectionLayout.setOnClickListener(new InvertSelectionListener(this));
    }

    AdView adView;

    /**
     * Requests a banner into the layout's ad view. onCreate calls it only without premium, and
     * onDestroy destroys the view when set.
     */
    private void loadAd() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Loads the starting images, then sets every action disabled so the ribbon stays greyed until
     * refreshMenuState runs. The disabled setters load their own drawables, replacing the images
     * loaded here.
     */
    private void setMenuIcons() {
        UiUtils.loadImage(this, R.drawable.pin_filled_state, pinToQuickAccessIcon);
        UiUtils.loadImage(this, R.drawable.cut_disabled, cutIcon);
        UiUtils.loadImage(this, R.drawable.copy_disabled_state, copyIcon);
        UiUtils.loadImage(this, R.drawable.paste_disabled_state, pasteIcon);
        UiUtils.loadImage(this, R.drawable.delete_disabled_state, deleteIcon);
        UiUtils.loadImage(this, R.drawable.rename_disabled_state, renameIcon);
        UiUtils.loadImage(this, R.drawable.new_folder_state, newFolderIcon);
        UiUtils.loadImage(this, R.drawable.properties_state, propertiesIcon);
        UiUtils.loadImage(this, R.drawable.share_state, shareIcon);
        UiUtils.loadImage(this, R.drawable.select_all, selectAllIcon);
        UiUtils.loadImage(this, R.drawable.select_none, selectNoneIcon);
        UiUtils.loadImage(this, R.drawable.invert_selection_enabled, invertSelectionIcon);
        setPinEnabled(false);
        setCutEnabled(false);
        setCopyEnabled(false);
        setPasteEnabled(false);
        setShareEnabled(false);
        setDeleteEnabled(false);
        setRenameEnabled(false);
        setNewFolderEnabled(false);
        setPropertiesEnabled(false);
        setSelectAllEnabled(false);
        setSelectNoneEnabled(false);
        setInvertSelectionEnabled(false);
    }

    /**
     * Moves the selection into filesToMove and marks a cut, so refreshMenuState shows the
     * paste-only menu until a completion callback clears them. DeleteSettings decides between a
     * permanent delete task and a move to the recycle bin.
     */
    final void deleteSelectedFiles() {
        isCutOperation = true;
        isCopyOperation = false;
        filesToCopy.clear();
        filesToMove.clear();
        // Copies the current selection references at this moment, so later selection changes do
        // not alter the list handed to the task.
        filesToMove.addAll(selectedFiles);
        if (DeleteSettings.isDeletePermanently(context)) {
            new PermanentDeleteTask(this, this, filesToMove, currentFolder).execute(new Void[0]);
        } else {
            new MoveToRecycleBinTask(this).execute(new Void[0]);
        }
    }

    /**
     * Sets every ribbon action from one of three cases. A pending cut or copy enables only paste
     * and new folder. A selection enables cut, copy, delete and the selection tools, and rename
     * and properties for exactly one item. No selection enables pin, new folder and the selection
     * tools. Inside the recycle bin folder, nothing here changes.
     */
    final void refreshMenuState() {
        // currentFolder must be non-null, because toString and equals are called on it.
        UiUtils.noOp("currentFolder", "currentFolder=" + currentFolder.toString());
        UiUtils.noOp("recycleBinPath", "recycleBinPath=" + recycleBinFolder.toString());
        // Creates an adapter over allItems when none exists, so getSelectedCount has an adapter to
        // ask.
        if (fileAdapter == null) {
            fileAdapter = new FileListAdapter(activityContext, allItems);
        }
        int selectedCount = fileAdapter.getSelectedCount();
        if (!currentFolder.equals(recycleBinFolder)) {
            setTopBarHidden(false);
            UiUtils.noOp("refreshMenuIcons", "refreshMenuIcons");
            // The clipboard case takes priority over a selection: a pending cut with items still
            // marked shows the clipboard menu.
            if (isCutOperation || isCopyOperation) {
                UiUtils.noOp("refreshMenuIcons", "filesToMove||filesToCopy");
                // When both lists are filled, the copy text is written second and replaces the
                // move text, and an empty copy list leaves the move text. For example, 3 files to
                // move and 0 to copy shows "3 files in clipboard".
                if (filesToMove.size() == 1) {
                    ((TextView) findViewById(R.id.selectedCount)).setText(filesToMove.size() + " file in clipboard");
                } else {
                    ((TextView) findViewById(R.id.selectedCount)).setText(filesToMove.size() + " files in clipboard");
                }
                if (filesToCopy.size() == 1) {
                    ((TextView) findViewById(R.id.selectedCount)).setText(filesToCopy.size() + " file in clipboard");
                } else if (filesToCopy.size() > 1) {
                    ((TextView) findViewById(R.id.selectedCount)).setText(filesToCopy.size() + " files in clipboard");
                }
                setPinEnabled(false);
                setCutEnabled(false);
                setCopyEnabled(false);
                setPasteEnabled(true);
                setShareEnabled(false);
                setDeleteEnabled(false);
                setRenameEnabled(false);
                setNewFolderEnabled(true);
                setPropertiesEnabled(false);
                setSelectAllEnabled(false);
                setSelectNoneEnabled(false);
                setInvertSelectionEnabled(false);
            } else if (selectedCount != 0) {
                UiUtils.noOp("refreshMenuIcons", "else");
                setPinEnabled(false);
                setCutEnabled(true);
                setCopyEnabled(true);
                setPasteEnabled(false);
                // Stops at the first directory found, so one folder among five files is enough to
                // disable share.
                Iterator<File> it = selectedFiles.iterator();
                boolean hasDirectory;
                while (true) {
                    if (!it.hasNext()) {
                        hasDirectory = false;
                        break;
                    }
                    if (it.next().isDirectory()) {
                        hasDirectory = true;
                        break;
                    }
                }
                // Folders cannot be shared
                if (hasDirectory) {
                    setShareEnabled(false);
                } else {
                    setShareEnabled(true);
                }
                setDeleteEnabled(true);
                // Example: 1 marked item shows "1 item selected" with rename and properties on,
                // while 2 show "2 items selected" with both off.
                if (selectedCount == 1) {
                    ((TextView) findViewById(R.id.selectedCount)).setText(selectedCount + " item selected");
                    setRenameEnabled(true);
                    setPropertiesEnabled(true);
                } else {
                    ((TextView) findViewById(R.id.selectedCount)).setText(selectedCount + " items selected");
                    setRenameEnabled(false);
                    setPropertiesEnabled(false);
                }
                setNewFolderEnabled(true);
                setSelectAllEnabled(true);
                setSelectNoneEnabled(true);
                setInvertSelectionEnabled(true);
            } else {
                UiUtils.noOp("refreshMenuIcons", "selectedCount == 0");
                ((TextView) findViewById(R.id.selectedCount)).setText("");
                setPinEnabled(true);
                setCutEnabled(false);
                setCopyEnabled(false);
                setPasteEnabled(false);
                setShareEnabled(false);
                setDeleteEnabled(false);
                setRenameEnabled(false);
                setNewFolderEnabled(true);
                setPropertiesEnabled(false);
                setSelectAllEnabled(true);
                setSelectNoneEnabled(true);
                setInvertSelectionEnabled(true);
            }
            // hasSelection follows selectedFiles rather than the adapter's count.
            if (selectedFiles.size() == 0) {
                hasSelection = false;
            } else {
                hasSelection = true;
            }
        }
    }

    /**
     * Request code 652 must match the check in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 652);
    }

    /**
     * Shows used and total space of the storage root, registers a global layout listener on the
     * usage bar with that directory, and makes the tile open it.
     */
    private void updateLocalDiskC() {
        File storageDir = Environment.getExternalStorageDirectory();
        ((TextView) findViewById(R.id.localDiskCStats)).setText(StorageUtils.getUsedSpaceText(storageDir) + " used of " + StorageUtils.getTotalSpaceText(storageDir));
        // Each call adds another listener to the bar's tree observer.
        localDiskCSeekbar.getViewTreeObserver().addOnGlobalLayoutListener(new LocalDiskCUsageBarLayoutListener(this, storageDir));
        findViewById(R.id.localDiskC).setOnClickListener(new OpenFolderClickListener(this, storageDir));
    }

    /**
     * Needs driveNames to hold at least one entry; refreshDevicesByCount calls it only then.
     */
    private void updateLocalDiskD() {
        File driveD = new File(driveNames.get(0));
        ((TextView) findViewById(R.id.localDiskDStats)).setText(StorageUtils.getUsedSpaceText(driveD) + " used of " + StorageUtils.getTotalSpaceText(driveD));
        localDiskDSeekbar.getViewTreeObserver().addOnGlobalLayoutListener(new LocalDiskDUsageBarLayoutListener(this, driveD));
        findViewById(R.id.localDiskD).setOnClickListener(new OpenDriveClickListener(this, driveD));
    }

    /**
     * Builds a new interstitial on each call and starts loading it. The listener is attached after
     * loadAd, and what happens once the ad loads is up to AdEventListener.
     */
    private void showInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdEventListener(this));
    }

    /**
     * Needs driveNames to hold at least two entries; refreshDevicesByCount calls it only then.
     */
    private void updateLocalDiskE() {
        File driveE = new File(driveNames.get(1));
        ((TextView) findViewById(R.id.localDiskEStats)).setText(StorageUtils.getUsedSpaceText(driveE) + " used of " + StorageUtils.getTotalSpaceText(driveE));
        localDiskESeekbar.getViewTreeObserver().addOnGlobalLayoutListener(new LocalDiskEUsageBarLayoutListener(this, driveE));
        findViewById(R.id.localDiskE).setOnClickListener(new OpenItemClickListener(this, driveE));
    }

    /**
     * Clears the flag before changing the window, so it matches the new state.
     */
    final void exitFullscreen() {
        fullscreen = false;
        // Shows the status bar again, the navigation bar stays hidden
        getWindow().getDecorView().setSystemUiVisibility(1794);
    }

    /**
     * Adds one to the stored menu-use count and shows an interstitial on every ninth use. For
     * example, a stored 8 becomes 9, and 9 % 9 == 0 triggers the ad. Unlike countFolderOpen, it
     * does not check for premium.
     */
    final void countMenuUse() {
        int menuUsedCount = DesktopPrefs.getIntPref(this, "menu_used_count", 0);
        // The compound assignment makes both locals hold the incremented value.
        int menuUseCount = menuUsedCount += 1;
        DesktopPrefs.putIntPref(this, "menu_used_count", menuUseCount);
        // Example: stored 17 becomes 18, and 18 % 9 == 0 shows the ad.
        if (menuUseCount % 9 == 0) {
            showInterstitialAd();
        }
    }

    /**
     * Back works in layers. It first clears a selection. Inside a folder it opens the parent; at
     * the storage root it first drops a pending clipboard, and only the next press returns to the
     * first screen. Outside a folder it finishes when the first screen is visible, then runs the
     * default handling.
     */
    @Override
    public void onBackPressed() {
        if (hasSelection) {
            clearSelection();
            return;
        }
        if (inSubFolder) {
            // Records the folder being left at the front of backStack before moving.
            backStack.add(0, currentFolder);
            UiUtils.noOp("Current folder", currentFolder.toString());
            UiUtils.noOp("Exit folder", rootFolder.toString());
            // Compares against both rootFolder and the storage directory, so either one counts as
            // the top of the folder screen.
            if (currentFolder.equals(rootFolder) || currentFolder.equals(Environment.getExternalStorageDirectory())) {
                // A pending clipboard is cancelled here instead of leaving the folder screen. The
                // press still returns early, so a second back is needed to leave.
                if (filesToCopy.size() > 0 || filesToMove.size() > 0) {
                    isCutOperation = false;
                    isCopyOperation = false;
                    filesToMove.clear();
                    filesToCopy.clear();
                    selectedFiles.clear();
                    refreshMenuState();
                    return;
                }
                inSubFolder = false;
                playClickSound();
                setFirstScreenVisible(true);
                return;
            }
            // getParentFile returns null at the file system top. The NullPointerException from
            // toString is then caught and reported with a toast.
            try {
                loadFolder(currentFolder.getParentFile().toString());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activityContext, "Please report a bug here by email in details", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Reached only with no selection and not inside a folder.
        if (findViewById(R.id.myPCFirstScreen).getVisibility() == View.VISIBLE) {
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Re-reads the drives and C: usage each time the activity returns, so space changes appear. It
     * is skipped without permission because those views are only bound by initViews.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DeviceAdminHelper.hasStoragePermission(this)) {
            refreshDrivesAndStorage();
        }
    }

    /**
     * Either hides the sidebar, its handle and the width helper, or fills the sidebar from
     * NavigationDataLoader. driveNames is also loaded here, so with the sidebar hidden only the C:
     * tile gets filled.
     */
    public void setupQuickAccess() {
        if (!ThisPCPrefs.isQuickAccessShown(this)) {
            findViewById(R.id.inner_secondary).setVisibility(View.GONE);
            findViewById(R.id.inner_handle).setVisibility(View.GONE);
            findViewById(R.id.quickAccessSizeHelper).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.inner_secondary).setVisibility(View.VISIBLE);
        findViewById(R.id.inner_handle).setVisibility(View.VISIBLE);
        findViewById(R.id.quickAccessSizeHelper).setVisibility(View.VISIBLE);
        expandableListView = (NonScrollExpandableListView) findViewById(R.id.expandableListView);
        NavigationDataLoader loader = new NavigationDataLoader(this);
        childItemsMap = loader.getChildItems();
        groupNames = loader.getGroupTitles();
        expandableListView.setGroupIndicator(null);
        expandableListView.setChildIndicator(null);
        // Loaded before the adapter is built, because the adapter receives the drive list.
        driveNames = NavigationDataLoader.getDriveNames(this);
        drawerAdapter = new NavigationListAdapter(this, groupNames, childItemsMap, driveNames);
        expandableListView.setAdapter(drawerAdapter);
        // Groups 0 and 1 are expanded or collapsed together, following the saved preference.
        if (ThisPCPrefs.isQuickAccessExpanded(this)) {
            expandableListView.expandGroup(0);
            expandableListView.expandGroup(1);
        } else {
            expandableListView.collapseGroup(0);
            expandableListView.collapseGroup(1);
        }
        expandableListView.setOnChildClickListener(new SidebarChildClickListener(this));
    }

    /**
     * Releases the banner, the click player and Glide's memory cache before the superclass tears
     * down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        clickPlayer.release();
        Glide.get(context).clearMemory();
        super.onDestroy();
    }

    /**
     * Drops Glide's in-memory image cache on every pause; images load again through UiUtils when
     * needed.
     */
    @Override
    protected void onPause() {
        Glide.get(context).clearMemory();
        super.onPause();
    }

    /**
     * The layout is set before anything else reads views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thispc);
        thisPCRecyclerView = (RecyclerView) findViewById(R.id.thisPCRV);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // May build every view at once, or leave that to the permission callback.
        initStorageAccess();
        if (!PremiumPrefs.hasPremium(this)) {
            loadAd();
        }
        // Chooses a list or a grid with the saved column count, tints the active toggle blue and
        // tints the other grey.
        if (ThisPCUtils.isListView(getApplicationContext())) {
            thisPCRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            ImageViewCompat.setImageTintList((ImageView) findViewById(R.id.switchToListView), ColorStateList.valueOf(getResources().getColor(R.color.blue_600)));
            ImageViewCompat.setImageTintList((ImageView) findViewById(R.id.switchToGridView), ColorStateList.valueOf(getResources().getColor(R.color.material_grey_700)));
        } else {
            thisPCRecyclerView.setLayoutManager(new GridLayoutManager(this, ThisPCUtils.getSpanCount(this)));
            ImageViewCompat.setImageTintList((ImageView) findViewById(R.id.switchToListView), ColorStateList.valueOf(getResources().getColor(R.color.material_grey_700)));
            ImageViewCompat.setImageTintList((ImageView) findViewById(R.id.switchToGridView), ColorStateList.valueOf(getResources().getColor(R.color.blue_600)));
        }
    }

    /**
     * A grant builds the UI through setupStorageRoot and then refreshes the drives. A denial, or
     * any other request code, finishes the activity with a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array (a cancelled request) throws, and the catch treats it as
            // a denial and finishes the activity.
            if (requestCode == 652 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Builds all views first, because refreshDrivesAndStorage reads views bound in
                // initViews.
                setupStorageRoot();
                refreshDrivesAndStorage();
                Toast.makeText(this, "Storage Permission granted.", Toast.LENGTH_SHORT).show();
            } else {
                finish();
                Toast.makeText(this, "Storage Permission denied . Cannot continue without Storage Permissions", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            finish();
            Toast.makeText(this, "Storage Permission denied . Cannot continue without Storage Permissions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters. Menu layouts come before anything that calls the menu setters. The navigation
     * bar comes before setFirstScreenVisible uses its container. setupQuickAccess loads driveNames
     * before refreshDrives reads it, and bindViews binds the headers and usage bars that
     * refreshDrives uses.
     */
    void initViews() {
        setupWindowButtons();
        setupMenuLayouts();
        setupNavigationBar();
        setQuickAccessWidth(ThisPCUtils.getPanelWidth(activityContext));
        setupQuickAccess();
        // Must come before refreshDrives, which uses the headers and usage bars bound here.
        bindViews();
        setupFolderShortcuts();
        refreshDrives();
        setupSpanControls();
        // When launched from another activity, this ensures the recycle bin folder exists, skips
        // the first screen and opens what the type and driveName extras name.
        if (hasAnotherActivityExtra()) {
            File recycleBinDir = new File(Environment.getExternalStorageDirectory().toString() + "/Desktop File Manager/Recycle Bin/");
            if (!recycleBinDir.exists()) {
                recycleBinDir.mkdirs();
            }
            setFirstScreenVisible(false);
            setTopBarHidden(false);
            // getExtras is non-null here, because hasAnotherActivityExtra returned true through
            // it.
            openFromIntent(getIntent().getExtras().getString("type"), getIntent().getExtras().getString("driveName"));
            return;
        }
        setFirstScreenVisible(true);
        setTopBarHidden(false);
    }

    void bindViews() {
        foldersLayoutHeader = (LinearLayout) findViewById(R.id.foldersLayoutHeader);
        foldersLayout = (LinearLayout) findViewById(R.id.foldersLayout);
        devicesLayoutHeader = (LinearLayout) findViewById(R.id.devicesLayoutHeader);
        devicesLayout = (LinearLayout) findViewById(R.id.devicesLayout);
        localDiskCSeekbarProgress = (ImageView) findViewById(R.id.localDiskCSeekbarProgress);
        localDiskDSeekbarProgress = (ImageView) findViewById(R.id.localDiskDSeekbarProgress);
        localDiskESeekbarProgress = (ImageView) findViewById(R.id.localDiskESeekbarProgress);
        localDiskCSeekbar = (LinearLayout) findViewById(R.id.localDiskCSeekbar);
        localDiskDSeekbar = (LinearLayout) findViewById(R.id.localDiskDSeekbar);
        localDiskESeekbar = (LinearLayout) findViewById(R.id.localDiskESeekbar);
    }

    /**
     * Without an extras bundle, getExtras returns null and the call throws, and the catch reports
     * false. Without the key, getBoolean gives false.
     */
    boolean hasAnotherActivityExtra() {
        try {
            return getIntent().getExtras().getBoolean("anotherActivity");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Public entry point for refreshing the drive tiles and the C: usage text.
     */
    public void refreshDrivesAndStorage() {
        refreshDrives();
        updateLocalDiskC();
    }

    /**
     * Leaves selection mode, clears the adapter's marks and selectedFiles, then resets the menu.
     * Without an adapter, only the list and the menu change.
     */
    public void clearSelection() {
        selectionMode = false;
        if (fileAdapter != null) {
            // The adapter's item count is passed as the argument.
            fileAdapter.deselectFirst(fileAdapter.getItemCount());
            fileAdapter.clearSelections();
            hasSelection = false;
        }
        selectedFiles.clear();
        refreshMenuState();
    }

    /**
     * Hides the soft keyboard using the focused view's window token.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus == null) {
            // Falls back to a new, unattached View so there is a view to take the token from.
            focus = new View(this);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Plays the bundled click asset when the sound preference is on. Preparing happens
     * synchronously on the calling thread, and any failure is printed and ignored, so a missing
     * asset only silences the click.
     */
    public void playClickSound() {
        if (ThisPCPrefs.isClickSoundEnabled(this)) {
            try {
                // A sound still playing is stopped, and its player released and replaced, so the
                // new click starts at once.
                if (clickPlayer.isPlaying()) {
                    clickPlayer.stop();
                    clickPlayer.release();
                    clickPlayer = new MediaPlayer();
                }
                // reset returns the player to its idle state, the only state where a new data
                // source can be set.
                clickPlayer.reset();
                AssetFileDescriptor fileDescriptor = getAssets().openFd("click_mouse.mp3");
                clickPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The player has already taken the source once setDataSource returns, so the
                // descriptor is closed before prepare.
                fileDescriptor.close();
                clickPlayer.prepare();
                clickPlayer.setVolume(1.0f, 1.0f);
                clickPlayer.setLooping(false);
                clickPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    void showSearchComingSoon() {
        Toast.makeText(activityContext, "Search feature coming soon in the next update!", Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows the selection counter and refreshes the ribbon for the current marks.
     */
    public void enterSelectionMode() {
        selectionMode = true;
        findViewById(R.id.selectedCount).setVisibility(View.VISIBLE);
        refreshMenuState();
    }

    /**
     * Adds an entry with the file's path to the saved desktop items. A null file is ignored.
     */
    void createDesktopShortcut(File file) {
        if (file != null) {
            DesktopPrefs.addDesktopItem(this, new ListEntry(false, file.getPath(), true, null, null));
        }
    }

    /**
     * Each set*Enabled method follows this pattern. Enabled loads the active icon, sets the title
     * black and enables the layout. Disabled loads the greyed icon, sets the title grey and
     * disables the layout, so taps do not fire its click listener.
     */
    void setCutEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.cut_enabled, cutIcon);
            ((TextView) findViewById(R.id.cutIconTitle)).setTextColor(getResources().getColor(R.color.black));
            cutLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.cut_disabled, cutIcon);
        ((TextView) findViewById(R.id.cutIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        cutLayout.setEnabled(false);
    }

    void setDeleteEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.delete_enabled, deleteIcon);
            ((TextView) findViewById(R.id.deleteIconTitle)).setTextColor(getResources().getColor(R.color.black));
            deleteLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.delete_disabled, deleteIcon);
        ((TextView) findViewById(R.id.deleteIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        deleteLayout.setEnabled(false);
    }

    void setInvertSelectionEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.invert_selection_enabled, invertSelectionIcon);
            ((TextView) findViewById(R.id.invertSelectionIconTitle)).setTextColor(getResources().getColor(R.color.black));
            invertSelectionLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.invert_selection_disabled, invertSelectionIcon);
        ((TextView) findViewById(R.id.invertSelectionIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        invertSelectionLayout.setEnabled(false);
    }

    void setNewFolderEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.new_folder_enabled, newFolderIcon);
            ((TextView) findViewById(R.id.newFolderIconTitle)).setTextColor(getResources().getColor(R.color.black));
            newFolderLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.new_folder_disabled, newFolderIcon);
        ((TextView) findViewById(R.id.newFolderIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        newFolderLayout.setEnabled(false);
    }

    /**
     * true shows the first screen, hides the bottom bar and resets the breadcrumb to a single
     * "This PC" item. false shows the file list and the bottom bar. Both hide the grid and Quick
     * Access helper panels.
     */
    public void setFirstScreenVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.myPCFirstScreen).setVisibility(View.VISIBLE);
            findViewById(R.id.gridSizeHelper).setVisibility(View.GONE);
            findViewById(R.id.quickAccessSizeHelper).setVisibility(View.GONE);
            findViewById(R.id.myFileExplorerScreen).setVisibility(View.GONE);
            // navigationContainer must be bound by setupNavigationBar before this runs.
            navigationContainer.removeAllViews();
            View navItem = LayoutInflater.from(this).inflate(R.layout.my_pc_navigation_single_item, null);
            navigationViews.add(navItem);
            ((TextView) navItem.findViewById(R.id.textView)).setText("This PC");
            navigationContainer.addView(navItem);
            findViewById(R.id.bottom_details_bar).setVisibility(View.GONE);
            return;
        }
        // The breadcrumb is left for loadFolder to rebuild.
        findViewById(R.id.myPCFirstScreen).setVisibility(View.GONE);
        findViewById(R.id.myFileExplorerScreen).setVisibility(View.VISIBLE);
        findViewById(R.id.bottom_details_bar).setVisibility(View.VISIBLE);
        findViewById(R.id.gridSizeHelper).setVisibility(View.GONE);
        findViewById(R.id.quickAccessSizeHelper).setVisibility(View.GONE);
    }

    void setPasteEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.paste_enabled, pasteIcon);
            ((TextView) findViewById(R.id.pasteIconTitle)).setTextColor(getResources().getColor(R.color.black));
            pasteLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.paste_disabled, pasteIcon);
        ((TextView) findViewById(R.id.pasteIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        pasteLayout.setEnabled(false);
    }

    void setPinEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.pin_enabled, pinToQuickAccessIcon);
            ((TextView) findViewById(R.id.pinToQuickAccessIconTitle)).setTextColor(getResources().getColor(R.color.black));
            pinToQuickAccessLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.pin_disabled, pinToQuickAccessIcon);
        ((TextView) findViewById(R.id.pinToQuickAccessIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        pinToQuickAccessLayout.setEnabled(false);
    }

    void setPropertiesEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.properties_enabled, propertiesIcon);
            ((TextView) findViewById(R.id.propertiesIconTitle)).setTextColor(getResources().getColor(R.color.black));
            propertiesLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.properties_disabled, propertiesIcon);
        ((TextView) findViewById(R.id.propertiesIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        propertiesLayout.setEnabled(false);
    }

    void setRenameEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.rename_enabled, renameIcon);
            ((TextView) findViewById(R.id.renameIconTitle)).setTextColor(getResources().getColor(R.color.black));
            renameLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.rename_disabled, renameIcon);
        ((TextView) findViewById(R.id.renameIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        renameLayout.setEnabled(false);
    }

    /**
     * Disabled uses the select_none drawable, so the icon differs between states.
     */
    void setSelectAllEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.select_all, selectAllIcon);
            ((TextView) findViewById(R.id.selectAllIconTitle)).setTextColor(getResources().getColor(R.color.black));
            selectAllLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.select_none, selectAllIcon);
        ((TextView) findViewById(R.id.selectAllIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        selectAllLayout.setEnabled(false);
    }

    /**
     * Both states load the same drawable; only the title colour and the enabled state change.
     */
    void setSelectNoneEnabled(boolean enabled) {
        Integer icon = R.drawable.select_none;
        if (enabled) {
            UiUtils.loadImage(this, icon, selectNoneIcon);
            ((TextView) findViewById(R.id.selectNoneIconTitle)).setTextColor(getResources().getColor(R.color.black));
            selectNoneLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, icon, selectNoneIcon);
        ((TextView) findViewById(R.id.selectNoneIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        selectNoneLayout.setEnabled(false);
    }

    void setShareEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.ic_share_blue_600_24dp, shareIcon);
            ((TextView) findViewById(R.id.shareIconTitle)).setTextColor(getResources().getColor(R.color.black));
            shareLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.ic_share_grey_400_24dp, shareIcon);
        ((TextView) findViewById(R.id.shareIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        shareLayout.setEnabled(false);
    }

    void setCopyEnabled(boolean enabled) {
        if (enabled) {
            UiUtils.loadImage(this, R.drawable.copy_enabled, copyIcon);
            ((TextView) findViewById(R.id.copyIconTitle)).setTextColor(getResources().getColor(R.color.black));
            copyLayout.setEnabled(true);
            return;
        }
        UiUtils.loadImage(this, R.drawable.copy_disabled, copyIcon);
        ((TextView) findViewById(R.id.copyIconTitle)).setTextColor(getResources().getColor(R.color.grey_500));
        copyLayout.setEnabled(false);
    }

    /**
     * Maps type to a code that is numbered only within this method, then opens a quick folder, the
     * recycle bin (only with premium, otherwise the premium page) or a drive by name. type must
     * not be null, because a switch on a null String throws.
     */
    void openFromIntent(String type, String driveName) {
        int c;
        switch (type) {
            case "Videos":
                c = 5;
                break;
            case "Documents":
                c = 0;
                break;
            case "Recycle Bin":
                c = 3;
                break;
            case "Downloads":
                c = 1;
                break;
            case "Pictures":
                c = 4;
                break;
            case "Music":
                c = 2;
                break;
            default:
                c = -1;
                break;
        }
        // Any type that matches no case falls through to the drive-name lookup below.
        switch (c) {
            case 0:
                openQuickFolder("Documents");
                return;
            case 1:
                openQuickFolder("Downloads");
                return;
            case 2:
                openQuickFolder("Music");
                return;
            case 3:
                if (PremiumPrefs.hasPremium(activityContext)) {
                    startActivity(new Intent(activityContext, RecycleBinActivity.class));
                    return;
                } else {
                    ExternalLinkHelper.openPremiumPage(activityContext);
                    return;
                }
            case 4:
                openQuickFolder("Pictures");
                return;
            case 5:
                openQuickFolder("Videos");
                return;
            default:
                // Names match case-insensitively, so "local disk (c:)" opens the storage root.
                if (driveName.equalsIgnoreCase(localDiskCName())) {
                    ThisPCUtils.playClickSound(this);
                    loadFolder(Environment.getExternalStorageDirectory().toString());
                    return;
                } else if (driveName.equalsIgnoreCase(localDiskDName())) {
                    Toast.makeText(activityContext, "Coming soon", Toast.LENGTH_SHORT).show();
                    loadFolder(new File(driveNames.get(0)).toString());
                    return;
                } else if (driveName.equalsIgnoreCase(localDiskEName())) {
                    Toast.makeText(activityContext, "Coming soon", Toast.LENGTH_SHORT).show();
                    loadFolder(new File(driveNames.get(1)).toString());
                    return;
                } else {
                    loadFolder(driveName);
                    return;
                }
        }
    }

    /**
     * Maps folderName to a code that is numbered only within this method. Each folder case shows
     * the list screen, prefers the public directory, falls back to a path under storage, creates
     * it if missing, resets rootFolder and loads it. Unknown names do nothing.
     */
    void openQuickFolder(String folderName) {
        int c;
        switch (folderName) {
            case "Videos":
                c = 5;
                break;
            case "Documents":
                c = 0;
                break;
            case "Recycle Bin":
                c = 2;
                break;
            case "Downloads":
                c = 1;
                break;
            case "Pictures":
                c = 4;
                break;
            case "Music":
                c = 3;
                break;
            default:
                c = -1;
                break;
        }
        // Documents has no public-directory lookup and goes straight to a path under storage.
        switch (c) {
            case 0:
                setFirstScreenVisible(false);
                inSubFolder = true;
                currentFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Documents/");
                if (!currentFolder.exists()) {
                    currentFolder.mkdirs();
                }
                rootFolder = Environment.getExternalStorageDirectory();
                loadFolder(currentFolder.toString());
                return;
            case 1:
                setFirstScreenVisible(false);
                inSubFolder = true;
                // Falls back to a Download folder under storage when the public directory is
                // missing.
                currentFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!currentFolder.exists()) {
                    currentFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Download/");
                    if (!currentFolder.exists()) {
                        currentFolder.mkdirs();
                    }
                }
                rootFolder = Environment.getExternalStorageDirectory();
                loadFolder(currentFolder.toString());
                return;
            case 2:
                if (PremiumPrefs.hasPremium(activityContext)) {
                    startActivity(new Intent(activityContext, RecycleBinActivity.class));
                    return;
                } else {
                    ExternalLinkHelper.openPremiumPage(activityContext);
                    return;
                }
            case 3:
                setFirstScreenVisible(false);
                inSubFolder = true;
                currentFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                if (!currentFolder.exists()) {
                    currentFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Music/");
                    if (!currentFolder.exists()) {
                        currentFolder.mkdirs();
                    }
                }
                rootFolder = Environment.getExternalStorageDirectory();
                loadFolder(currentFolder.toString());
                return;
            case 4:
                setFirstScreenVisible(false);
                inSubFolder = true;
                currentFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!currentFolder.exists()) {
                    currentFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/");
                    if (!currentFolder.exists()) {
                        currentFolder.mkdirs();
                    }
                }
                rootFolder = Environment.getExternalStorageDirectory();
                loadFolder(currentFolder.toString());
                return;
            case 5:
                setFirstScreenVisible(false);
                inSubFolder = true;
                // The Videos shortcut opens the DCIM directory, falling back to Camera/Videos
                // under storage.
                currentFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (!currentFolder.exists()) {
                    currentFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Camera/Videos/");
                    if (!currentFolder.exists()) {
                        currentFolder.mkdirs();
                    }
                }
                rootFolder = Environment.getExternalStorageDirectory();
                loadFolder(currentFolder.toString());
                return;
            // Unknown names return without changing any state.
            default:
                return;
        }
    }

    /**
     * Splits the screen width between the sidebar and the file area by percentage, only while
     * Quick Access is shown. The file area gets what remains after the sidebar and the handle's
     * layout width.
     */
    void setQuickAccessWidth(int widthPercent) {
        if (ThisPCPrefs.isQuickAccessShown(this)) {
            quickAccessWidthPanelTV = (TextView) findViewById(R.id.quickAccessWidthPanelTV);
            quickAccessWidthPanelTV.setText(widthPercent + " %");
            // Copies the current params so their other values carry over and only the width
            // changes.
            LinearLayout.LayoutParams secondaryParams = new LinearLayout.LayoutParams(findViewById(R.id.inner_secondary).getLayoutParams());
            // Integer division happens before the multiplication. With a width of 1080 and 25
            // percent, 1080 / 100 = 10, times 25 gives 250 rather than 270.
            secondaryParams.width = (StorageUtils.getScreenWidth(activityContext) / 100) * widthPercent;
            findViewById(R.id.inner_secondary).setLayoutParams(secondaryParams);
            findViewById(R.id.inner_secondary).requestLayout();
            UiUtils.noOp("secondaryParams.width", "secondaryParams.width=" + secondaryParams.width);
            LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(findViewById(R.id.inner_primary).getLayoutParams());
            // Continuing the example with a handle of 20: 1080 - 250 - 20 leaves 810 for the file
            // area.
            primaryParams.width = (StorageUtils.getScreenWidth(activityContext) - secondaryParams.width) - findViewById(R.id.inner_handle).getLayoutParams().width;
            findViewById(R.id.inner_primary).setLayoutParams(primaryParams);
            findViewById(R.id.inner_primary).requestLayout();
            UiUtils.noOp("primaryParams.width", "primaryParams.width=" + primaryParams.width);
        }
    }

    /**
     * Clears the move list and both flags, drops any selection and reloads the folder so the list
     * shows the result.
     */
    @Override
    public void onReset() {
        filesToMove.clear();
        isCutOperation = false;
        isCopyOperation = false;
        if (selectionMode) {
            clearSelection();
        }
        loadFolder(currentFolder.toString());
    }

    /**
     * Same reset as onReset: the move list and flags are cleared, the selection is dropped and the
     * current folder is reloaded.
     */
    @Override
    public void onFinished() {
        UiUtils.noOp("OnFilesMoved", "OnFilesMoved");
        filesToMove.clear();
        isCutOperation = false;
        isCopyOperation = false;
        if (selectionMode) {
            clearSelection();
        }
        loadFolder(currentFolder.toString());
    }

    /**
     * Shows the file list for path. It resets the lists, rebuilds the breadcrumb, creates the
     * folder if missing and lists it. Folders are split from files, with dot-names hidden unless
     * hidden files are shown, and each group is sorted. It then installs a new adapter or shows
     * the empty view, and refreshes the menu.
     */
    public void loadFolder(String path) {
        playClickSound();
        setFirstScreenVisible(false);
        inSubFolder = true;
        progressBar.setVisibility(View.VISIBLE);
        // currentFolder is set before listing, so it points at path even when the listing fails.
        currentFolder = new File(path);
        allItems.clear();
        files.clear();
        folders.clear();
        buildNavigationBar(new File(path));
        File pathFile = new File(path);
        // A missing path is created rather than reported, so a path that can be made opens as an
        // empty folder.
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        File[] fileArray = pathFile.listFiles();
        // listFiles gives null when path is not a listable directory. The method then returns with
        // the lists empty and the earlier adapter still attached.
        if (fileArray == null) {
            Toast.makeText(activityContext, "Error in folder. Please report a bug here.", Toast.LENGTH_SHORT).show();
            return;
        }
        // With hidden files shown, every entry is kept; otherwise names starting with a dot are
        // skipped.
        if (ThisPCPrefs.isHiddenFilesShown(this)) {
            for (File file : fileArray) {
                if (file.isDirectory()) {
                    folders.add(file);
                } else {
                    files.add(file);
                }
            }
        } else {
            for (File file : fileArray) {
                if (!file.getName().startsWith(".")) {
                    if (file.isDirectory()) {
                        folders.add(file);
                    } else {
                        files.add(file);
                    }
                }
            }
        }
        // Each group is sorted on its own, so folders always come before files whatever order
        // FileSorter uses.
        FileSorter.sortFiles(activityContext, files);
        FileSorter.sortFiles(activityContext, folders);
        allItems.addAll(folders);
        allItems.addAll(files);
        // 0 and 1 both use the singular, so an empty folder shows "0 item".
        if (allItems.size() <= 1) {
            ((TextView) findViewById(R.id.totalItemsCount)).setText(allItems.size() + " item");
        } else {
            ((TextView) findViewById(R.id.totalItemsCount)).setText(allItems.size() + " items");
        }
        progressBar.setVisibility(View.GONE);
        // With no items the adapter is not replaced; the list view is hidden and the empty view is
        // shown.
        if (allItems.size() > 0) {
            findViewById(R.id.FilesView).setVisibility(View.VISIBLE);
            findViewById(R.id.noFilesView).setVisibility(View.GONE);
            // A new adapter each load means no earlier marks carry over to the new folder.
            fileAdapter = new FileListAdapter(activityContext, allItems);
            thisPCRecyclerView.setAdapter(fileAdapter);
        } else {
            findViewById(R.id.FilesView).setVisibility(View.GONE);
            findViewById(R.id.noFilesView).setVisibility(View.VISIBLE);
        }
        refreshMenuState();
    }

    /**
     * This one clears filesToCopy, while onReset and onFinished clear filesToMove.
     */
    @Override
    public void onUpdate() {
        UiUtils.noOp("OnFileCopied", "OnFileCopied");
        filesToCopy.clear();
        isCutOperation = false;
        isCopyOperation = false;
        if (selectionMode) {
            clearSelection();
        }
        loadFolder(currentFolder.toString());
    }

    /**
     * Public entry point that opens path the same way as loadFolder.
     */
    public void openPath(String path) {
        loadFolder(path);
    }

    /**
     * Goes to the parent folder as back does, without the selection and clipboard handling: at
     * the storage root it shows the first screen. On the first screen it does nothing.
     */
    void navigateUp(File folder) {
        if (!inSubFolder) {
            return;
        }
        // The folder is recorded at the front of backStack even when the result is the first
        // screen.
        backStack.add(0, folder);
        if (folder.equals(rootFolder) || folder.equals(Environment.getExternalStorageDirectory())) {
            inSubFolder = false;
            setFirstScreenVisible(true);
            return;
        }
        loadFolder(folder.getParentFile().toString());
    }

    /**
     * Walks up from folder while each parent can be listed, then inflates one breadcrumb per
     * folder from the top down, so the highest readable folder sits leftmost. For
     * /storage/emulated/0/Music where /storage/emulated cannot be listed, the path holds Music and
     * /storage/emulated/0, shown as Internal Storage, then Music.
     */
    void buildNavigationBar(File folder) {
        navigationPath.clear();
        navigationPath.add(folder);
        navigationViews.clear();
        navigationContainer.removeAllViews();
        // Collect the readable parent folders up to the root
        for (File current = folder; current.getParentFile() != null
                && current.getParentFile().listFiles() != null; current = current.getParentFile()) {
            navigationPath.add(current.getParentFile());
        }
        // Iterates from the end, because navigationPath runs from the shown folder upward.
        for (int i = navigationPath.size() - 1; i >= 0; i--) {
            View navItem = LayoutInflater.from(this).inflate(R.layout.my_pc_navigation_single_item, null);
            navigationContainer.addView(navItem);
            navigationViews.add(navItem);
            TextView navText = (TextView) navItem.findViewById(R.id.textView);
            // Only the folder equal to rootFolder is renamed; every other item shows its plain
            // name.
            if (navigationPath.get(i).equals(rootFolder)) {
                navText.setText("Internal Storage");
            } else {
                navText.setText(navigationPath.get(i).getName());
            }
            navItem.setOnClickListener(new NavigationItemClickListener(this, navigationPath.get(i)));
        }
        // post defers the runnable until after this method returns and the new items are queued
        // for layout.
        navigationContainer.post(new ScrollPostRunnable(this));
    }

    /**
     * Flips the adapter's mark at position, then mirrors it into selectedFiles: the file is added
     * when now marked and removed, by File.equals, otherwise. Any remaining mark keeps selection
     * mode on, and the last unmark calls clearSelection. Without an adapter it does nothing.
     */
    public void toggleSelection(int position, File file) {
        UiUtils.noOp("toggleSelectionn", "position=" + position);
        if (fileAdapter != null) {
            fileAdapter.toggleSelection(position);
            if (fileAdapter.isSelected(position)) {
                selectedFiles.add(file);
            } else {
                // remove drops the first equal entry, so a file added twice would need two
                // unmarks.
                selectedFiles.remove(file);
            }
            UiUtils.noOp("toggleSelectionn", "==list size=" + selectedFiles.size());
            // Counts from the adapter decide the mode, not the size of selectedFiles.
            if (fileAdapter.getSelectedCount() > 0) {
                enterSelectionMode();
            } else {
                clearSelection();
            }
        }
    }

    /**
     * 0 drives fills C:, 1 fills C: and D:, and 2 fills all three. Any larger count fills none,
     * matching the default case in refreshDrives.
     */
    private void refreshDevicesByCount(int size) {
        switch (size) {
            case 0:
                updateLocalDiskC();
                return;
            case 1:
                updateLocalDiskC();
                updateLocalDiskD();
                return;
            case 2:
                updateLocalDiskC();
                updateLocalDiskD();
                updateLocalDiskE();
                return;
            default:
                return;
        }
    }

    /**
     * refreshMenuState shows the menu outside the recycle bin folder; true hides it.
     */
    void setTopBarHidden(boolean hidden) {
        UiUtils.noOp("switchRecycleBinTopBar", "" + hidden);
        if (hidden) {
            findViewById(R.id.fileManagerMenu).setVisibility(View.GONE);
        } else {
            findViewById(R.id.fileManagerMenu).setVisibility(View.VISIBLE);
        }
    }

    /**
     * For non-premium users, it stores the count plus one but tests the old value. A stored 10
     * triggers the ad and a stored 0 never does, so ads appear on the 11th, 21st and later opens
     * at steps of ten.
     */
    public void countFolderOpen(Activity context) {
        if (!PremiumPrefs.hasPremium(context)) {
            int openedCount = DesktopPrefs.getIntPref(context, "folder_open_count", 0);
            DesktopPrefs.putIntPref(context, "folder_open_count", openedCount + 1);
            // The first condition excludes the stored 0, since 0 % 10 is also 0.
            if (openedCount >= 1 && openedCount % 10 == 0) {
                showInterstitialAd();
            }
        }
    }

    /**
     * Display names matched against the driveName extra in openFromIntent.
     */
    final String localDiskCName() {
        return "Local Disk (C:)";
    }

    final String localDiskDName() {
        return "Local Disk (D:)";
    }

    final String localDiskEName() {
        return "Local Disk (E:)";
    }
}
