/*
 * Robolectric tests that open each settings page through SetPreferenceActivity with the same
 * "type" extra SettingsActivity sends. They drive the page's rows with clicks, dialogs and
 * pickers, then check both the stored preference and the screen that reads it, such as
 * LauncherActivity's grid or its system bars. setUp writes first-run defaults and keeps the store
 * address before each test. open must run before click, checked or nextStarted, since those read
 * the page field it sets. Started activities are read back one at a time from the page's shadow.
 */
package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.InitialSetup;
import com.jaldavia.computerfilemanager.helpers.MyAdmin;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.thisPC.FileUtils;
import com.jaldavia.computerfilemanager.thisPC.ThisPCPrefs;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.SetPreferenceActivity;
import com.jaldavia.computerfilemanager.ui.SettingsActivityTest;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The four pages of SetPreferenceActivity, each opened as SettingsActivity opens it, after the
 * desktop's first start has written its defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private Application app;
    /**
     * Address that store rows are expected to open; each started intent's data string is compared
     * with it.
     */
    private String storePage;
    /**
     * Set by open and read by every helper below, so it points at the page the test opened last.
     */
    private SetPreferenceActivity page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Writes the defaults the asserts start from, such as 5 portrait rows and dragging and
        // vibration on, which the tests then flip.
        InitialSetup.initializeIfFirstRun(app);
        storePage = SettingsActivityTest.registerStore(app);
    }

    private ActivityController<SetPreferenceActivity> open(int type) {
        Intent intent = new Intent(app, SetPreferenceActivity.class).putExtra("type", type);
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // page fragment's views can be found by id afterwards.
        ActivityController<SetPreferenceActivity> controller =
                Robolectric.buildActivity(SetPreferenceActivity.class, intent).setup();
        page = controller.get();
        return controller;
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as showing a dialog or a
        // listener's follow-up, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean checked(int id) {
        // The cast needs a SwitchCompat behind every id passed here, the This PC page's CB ids
        // included; any other widget type would throw ClassCastException.
        return ((SwitchCompat) page.findViewById(id)).isChecked();
    }

    /** Turns a picker one step, as a flick of the wheel does. */
    private static void turn(NumberPicker picker, boolean up) {
        // Moves a third of the picker's height; up scrolls by a negative amount, which in the grid
        // test raises landscape rows from 7 to 8, while down lowers portrait columns from 7 to 6.
        picker.scrollBy(0, (up ? -1 : 1) * picker.getHeight() / 3);
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so calls in a loop see each
        // started activity once and in order; it returns null when none is left.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void desktopGridIsPreviewedStoredAndUsedByTheDesktop() {
        open(0);
        click(R.id.desktopLayoutDesktopGrid);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker portraitRows = dialog.findViewById(R.id.rowSelectorPortrait);
        NumberPicker portraitColumns = dialog.findViewById(R.id.columnSelectorPortrait);
        NumberPicker landscapeRows = dialog.findViewById(R.id.rowSelectorLandscape);
        NumberPicker landscapeColumns = dialog.findViewById(R.id.columnSelectorLandscape);
        RecyclerView preview = dialog.findViewById(R.id.gridSimulatedRV);

        // Portrait first: 5 rows by 7 columns.
        assertEquals(View.GONE, landscapeRows.getVisibility());
        // The preview holds rows times columns cells: 5 x 7 = 35 at first, and 4 x 6 = 24 after
        // each portrait picker goes down one step.
        assertEquals(35, preview.getAdapter().getItemCount());
        turn(portraitColumns, false);
        turn(portraitRows, false);
        // The preview's span count follows the row picker (4 here, 8 in landscape), whereas the
        // desktop built below lays out by the column count.
        assertEquals(4, ((GridLayoutManager) preview.getLayoutManager()).getSpanCount());
        assertEquals(24, preview.getAdapter().getItemCount());

        ((Spinner) dialog.findViewById(R.id.selectSettingTypeSpinner)).setSelection(1);
        // Idling lets the spinner's selection listener, reacting to position 1, swap in the
        // landscape pickers before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, portraitRows.getVisibility());
        assertEquals(View.VISIBLE, landscapeColumns.getVisibility());
        turn(landscapeRows, true);
        turn(landscapeColumns, false);
        assertEquals(8, ((GridLayoutManager) preview.getLayoutManager()).getSpanCount());
        // Landscape goes to 8 rows by 4 columns, so the preview shows 8 x 4 = 32 cells.
        assertEquals(32, preview.getAdapter().getItemCount());

        // The whole dialog fits the default screen, Done included.
        assertTrue(dialog.findViewById(R.id.doneBtn).getHeight() > 0);
        dialog.findViewById(R.id.doneBtn).performClick();
        assertFalse(dialog.isShowing());
        // Done writes all six values: rows and columns for both orientations plus each
        // orientation's total, which is their product (4 x 6 = 24, 8 x 4 = 32).
        assertEquals(Arrays.asList(4, 6, 8, 4, 24, 32), Arrays.asList(
                DesktopPrefs.getDrawerRowsPortrait(app), DesktopPrefs.getDrawerColumnsPortrait(app),
                DesktopPrefs.getDrawerRowsLandscape(app), DesktopPrefs.getDrawerColumnsLandscape(app),
                DesktopPrefs.getDrawerTotalCountPortrait(app),
                DesktopPrefs.getIntPref(app, "desktop_app_drawer_total_count_landscape", 0)));

        // A fresh LauncherActivity reads the stored counts: 6 columns and 24 icons in portrait.
        LauncherActivity desktop = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        RecyclerView icons = desktop.findViewById(R.id.desktopRV);
        assertEquals(6, ((GridLayoutManager) icons.getLayoutManager()).getSpanCount());
        assertEquals(24, icons.getAdapter().getItemCount());

        // Turned to landscape, the desktop is made again from the landscape counts.
        RuntimeEnvironment.setQualifiers("+land");
        desktop = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        icons = desktop.findViewById(R.id.desktopRV);
        assertEquals(4, ((GridLayoutManager) icons.getLayoutManager()).getSpanCount());
        assertEquals(32, icons.getAdapter().getItemCount());
        // Each landscape icon is as wide as the screen width divided by 8, the stored landscape
        // row count.
        assertEquals(StorageUtils.getScreenWidth(desktop) / 8, icons.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void closingTheGridDialogStoresNothing() {
        open(0);
        click(R.id.desktopLayoutDesktopGrid);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One step up would make 6 portrait rows; Close must drop it, leaving the default 5.
        turn((NumberPicker) dialog.findViewById(R.id.rowSelectorPortrait), true);
        dialog.findViewById(R.id.closeDialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(5, DesktopPrefs.getDrawerRowsPortrait(app));
    }

    @Test
    public void desktopSwitchesStoreWhatTheDesktopReads() {
        ActivityController<SetPreferenceActivity> controller = open(0);
        // Each click flips a row's switch and its preference; as the asserts after one click show,
        // hiding the status bar and the navigation bar start off, while dragging and vibration
        // start on.
        click(R.id.desktopLayoutHidestatusbar);
        click(R.id.desktopLayoutHidenavigationbar);
        click(R.id.desktopLayoutEnableDraggingDesktop);
        click(R.id.enableVibrationSwitch);
        assertTrue(checked(R.id.hideStatusbarSwitch) && WallpaperPreferences.isHideStatusbar(app));
        assertTrue(checked(R.id.hidenavbarSwitch) && WallpaperPreferences.isHideNavigationBar(app));
        assertFalse(checked(R.id.dragDesktopSwitch) || WallpaperPreferences.isDraggingEnabled(app));
        // Vibration is read with true as the fallback, so false here can only come from a value
        // the click stored.
        assertFalse(checked(R.id.enableVibrationSwitch) || DesktopPrefs.getBoolPref(app, "enable_vibration", true));

        LauncherActivity desktop = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Only the two flags are masked out, since the decor view can carry other system UI bits;
        // both must come from the stored preferences.
        int bars = desktop.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                bars & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));

        // A change made elsewhere shows when the page comes back.
        DesktopPrefs.putBoolPref(app, "hide_statusbar", false);
        // Pause then resume makes the page refresh its switches from the stored values, so the
        // change written above shows.
        controller.pause().resume();
        assertFalse(checked(R.id.hideStatusbarSwitch));
    }

    @Test
    public void premiumThisPCRowsChangeWhatThisPCDoes() {
        // Premium is set before the page opens; the free test shows that without it every row goes
        // to the store page instead.
        PremiumPrefs.setHasPremium(app, true);
        open(1);
        // One click each: hidden files, thumbnails and click sound turn on from off, while the two
        // quick access rows turn off from on.
        click(R.id.showHiddenFilesLayout);
        click(R.id.showThumbnailsLayout);
        click(R.id.showQuickAccessLayout);
        click(R.id.showQuickAccessLayoutExpanded);
        click(R.id.enableClickSoundLayout);
        assertTrue(checked(R.id.showHiddenFilesCB) && ThisPCPrefs.isHiddenFilesShown(app));
        assertTrue(checked(R.id.showThumbnailsLayoutCB) && DesktopPrefs.getBoolPref(app, "thumbnails_shown", false));
        assertFalse(checked(R.id.showQuickAccessCB) || ThisPCPrefs.isQuickAccessShown(app));
        assertFalse(checked(R.id.showQuickAccessLayoutExpandedCB) || ThisPCPrefs.isQuickAccessExpanded(app));
        assertTrue(checked(R.id.enableClickSoundLayoutCB) && ThisPCPrefs.isClickSoundEnabled(app));

        click(R.id.fileManagerSpannedCount);
        Dialog spans = ShadowDialog.getLatestDialog();
        // The span dialog starts on the stored count, four by default; picking two and Done stores
        // 2.
        assertTrue(((RadioButton) spans.findViewById(R.id.fourCB)).isChecked());
        spans.findViewById(R.id.twoCB).performClick();
        spans.findViewById(R.id.doneBtn).performClick();
        assertEquals(2, ThisPCUtils.getSpanCount(app));

        click(R.id.fileManagerSelectedView);
        Dialog views = ShadowDialog.getLatestDialog();
        views.findViewById(R.id.gridCB).performClick();
        // The grid and list boxes exclude each other: checking grid unchecks list.
        assertFalse(((CheckBox) views.findViewById(R.id.listCB)).isChecked());
        views.findViewById(R.id.doneBtn).performClick();
        assertFalse(ThisPCUtils.isListView(app));
        // The summary is compared in lower case, so only the words matter and not how the shown
        // text is capitalised.
        assertEquals("grid view",
                ((TextView) page.findViewById(R.id.fileManagerSelectedViewSummary)).getText().toString().toLowerCase());

        // A favourite is saved first so that clearing has something to remove.
        FileUtils.saveFavorites(page, Arrays.asList("/sdcard/Music"));
        click(R.id.clearQuickAccess);
        assertTrue(FileUtils.loadFavorites(page).isEmpty());
    }

    @Test
    public void freeThisPCRowsOpenTheProPageAndChangeNothing() {
        open(1);
        // Every This PC row, the quick access rows and the clear row included, is premium-only.
        int[] rows = {R.id.showHiddenFilesLayout, R.id.fileManagerSpannedCount, R.id.fileManagerSelectedView,
                R.id.showThumbnailsLayout, R.id.showQuickAccessLayout, R.id.showQuickAccessLayoutExpanded,
                R.id.enableClickSoundLayout, R.id.clearQuickAccess};
        FileUtils.saveFavorites(page, Arrays.asList("/sdcard/Music"));
        for (int row : rows) {
            click(row);
            // Each click must start exactly one activity, the store page, so the intent taken next
            // belongs to this row.
            assertEquals(storePage, nextStarted().getDataString());
        }
        // Null means no dialog was shown in this test at all, so the span and view dialogs never
        // opened.
        assertNull(ShadowDialog.getLatestDialog());
        // The first-run defaults are untouched: the three options stay off, and quick access stays
        // shown and expanded.
        assertFalse(ThisPCPrefs.isHiddenFilesShown(app) || ThisPCPrefs.isClickSoundEnabled(app)
                || DesktopPrefs.getBoolPref(app, "thumbnails_shown", false));
        assertTrue(ThisPCPrefs.isQuickAccessShown(app) && ThisPCPrefs.isQuickAccessExpanded(app));
        // The saved favourite survives, so the clear row removed nothing.
        assertEquals(1, FileUtils.loadFavorites(page).size());
    }

    @Test
    public void aboutRowsOpenTheStoreShareAndWhatsNew() {
        open(2);
        // Pro version, rate and more apps all open the same store page.
        for (int row : new int[]{R.id.proversion, R.id.rate, R.id.moreapps}) {
            click(row);
            assertEquals(storePage, nextStarted().getDataString());
        }
        click(R.id.shareapp);
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent; the shared text
        // must end with the package name.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));

        click(R.id.whatsNew);
        Dialog whatsNew = ShadowDialog.getLatestDialog();
        assertTrue(whatsNew.isShowing());
        whatsNew.findViewById(R.id.ok).performClick();
        assertFalse(whatsNew.isShowing());
    }

    @Test
    public void moreSettingsFaqUninstallAndReset() {
        open(3);
        click(R.id.faq);
        Intent faq = nextStarted();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        // Only the https scheme of the FAQ address is checked, not the address itself.
        assertEquals("https", faq.getData().getScheme());

        // With no admin active, uninstall is asked for straight away.
        click(R.id.uninstallWXLauncher);
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, nextStarted().getAction());

        // Making the app an active device admin tests the other path: uninstall first removes the
        // admin, then asks for the uninstall.
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, MyAdmin.class);
        shadowOf(dpm).setActiveAdmin(admin);
        click(R.id.uninstallWXLauncher);
        assertFalse(dpm.isAdminActive(admin));
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        // The uninstall targets this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), uninstall.getDataString());

        click(R.id.resetWXLauncher);
        // Reset clears the app's data through ActivityManager and then starts LauncherActivity.
        assertTrue(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .isApplicationUserDataCleared());
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
