/*
 * Robolectric tests that drive RecycleBinActivity through clicks on its own views. Each test then
 * checks three things together: the files in the bin folder under external storage, the mapping
 * index kept by RecycleBinHelper, and the counts, toasts and enabled states shown. setUp makes the
 * bin folder, gives the storage free space and runs AsyncTask work inline, so after a click the
 * helpers only need to idle the main looper to see results. A test adds items with recycle or
 * plain files, and reload or a fresh open makes the activity list them.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import static com.jaldavia.computerfilemanager.thisPC.ThisPCScreen.file;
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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.FileActions;
import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Recycle Bin's jobs through RecycleBinActivity's own views. Items are put in the bin the way
 * This PC's MoveToRecycleBinTask does: the file is moved into the bin folder and a mapping
 * (name, original parent folder, time) is added to the index.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinActivityTest {
    private Application app;
    private File storage;
    /**
     * The bin folder every test fills; the activity is expected to list this same path.
     */
    private File bin;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DesktopPrefs.putBoolPref(app, "play_click_sound", false);
        storage = Environment.getExternalStorageDirectory();
        bin = new File(storage, "Desktop File Manager/Recycle Bin");
        bin.mkdirs();
        // Gives the storage 1000 free blocks so restores pass their space check; the no-space test
        // later registers zero free blocks.
        ShadowStatFs.registerStats(storage, 1000, 1000, 1000);
        // The tasks' background work runs on the calling thread; their results come through the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A file as MoveToRecycleBinTask leaves it: in the bin, with its original folder mapped. */
    private void recycle(RecycleBinActivity activity, String name, File from) throws IOException {
        // file creates the entry in the bin. The mapping's parent path is where a restore sends it
        // back, and the time is the current clock in milliseconds, as text.
        file(bin, name);
        RecycleBinHelper.addMapping(activity, new RecycleBinMapping(name, from.getPath(),
                String.valueOf(System.currentTimeMillis())));
    }

    private RecycleBinActivity open() {
        RecycleBinActivity activity = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        // Idling after setup delivers the loading task's result, so the list and counts are filled
        // when open returns.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reload(RecycleBinActivity activity) {
        // The reload button lists the bin again, which is needed after files or mappings were
        // added without the activity's knowledge.
        activity.findViewById(R.id.reloadFileManager).performClick();
        idle();
    }

    private static String text(RecycleBinActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.thisPCRV);
        // Measuring and laying out at 480 by 800 pixels creates the view holders;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row must fit in that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecycleBinActivity activity, int position) {
        // A plain click toggles the row's selection, as the restore tests show by enabling restore
        // selected.
        row(activity, position).performClick();
        idle();
    }

    private static void clickYes() {
        // The latest dialog must be a support AlertDialog or the cast throws; its positive button
        // confirms the pending job.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private List<String> names(RecycleBinActivity activity) {
        List<String> names = new ArrayList<>();
        // fileAdapter is package-visible, which this test relies on by sharing the package; names
        // come in list order.
        for (File file : activity.fileAdapter.getFiles()) names.add(file.getName());
        return names;
    }

    // Job 1: folders first, hidden files left out, the item count, grid with the stored span.
    @Test
    public void opensTheBinListingFoldersFirstInTheStoredView() throws IOException {
        // The folder's name sorts after the files' names, so its coming first shows that folders
        // lead; .hidden is left out of both the list and the count.
        file(new File(bin, "z folder"), "inside.txt");
        file(bin, "b.txt");
        file(bin, "a.txt");
        file(bin, ".hidden");
        ThisPCUtils.setListView(app, false);
        ThisPCUtils.setSpanCount(app, 3);

        RecycleBinActivity activity = open();

        assertEquals(List.of("z folder", "a.txt", "b.txt"), names(activity));
        assertEquals("3 items", text(activity, R.id.totalItemsCount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.FilesView).getVisibility());
        RecyclerView list = activity.findViewById(R.id.thisPCRV);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // With items present, empty and restore all are enabled and the empty icon has no tint;
        // restore selected waits for a selection.
        assertTrue(activity.findViewById(R.id.emptyRBLayout).isEnabled());
        assertNull(ImageViewCompat.getImageTintList(activity.findViewById(R.id.emptyRBIcon)));
        assertTrue(activity.findViewById(R.id.restoreAllItemsLayout).isEnabled());
        assertFalse(activity.findViewById(R.id.restoreSelectedItemsLayout).isEnabled());

        activity.findViewById(R.id.switchToListView).performClick();
        // GridLayoutManager extends LinearLayoutManager, so both checks are needed to prove the
        // list manager replaced the grid.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager
                && !(list.getLayoutManager() instanceof GridLayoutManager));
        assertTrue(ThisPCUtils.isListView(app));

        activity.findViewById(R.id.switchToGridView).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gridSizeHelper).getVisibility());
        SeekBar span = activity.findViewById(R.id.spanCountSeekbar);
        // The listener is called directly with progress 40, as if from the user; the asserts show
        // that this maps to 2 columns, stored and applied at once, and that grid view is what
        // stays stored.
        shadowOf(span).getOnSeekBarChangeListener().onProgressChanged(span, 40, true);
        assertEquals(2, ThisPCUtils.getSpanCount(app));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertFalse(ThisPCUtils.isListView(app));
    }

    @Test
    public void anEmptyBinShowsItsEmptyViewAndOnlyProperties() {
        RecycleBinActivity activity = open();

        // Only properties stays enabled, the empty icon gets a tint list, and the count reads "0
        // item" in the singular.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noFilesView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.FilesView).getVisibility());
        assertEquals("0 item", text(activity, R.id.totalItemsCount));
        assertTrue(activity.findViewById(R.id.rbPropertiesLayout).isEnabled());
        assertFalse(activity.findViewById(R.id.emptyRBLayout).isEnabled());
        assertNotNull(ImageViewCompat.getImageTintList(activity.findViewById(R.id.emptyRBIcon)));
        assertFalse(activity.findViewById(R.id.restoreAllItemsLayout).isEnabled());
        assertFalse(activity.findViewById(R.id.restoreSelectedItemsLayout).isEnabled());
    }

    // A bin folder that could not be made (a file stands in its place) opens as an empty bin.
    @Test
    public void aBinThatCannotBeListedOpensEmpty() throws IOException {
        // File.listFiles returns null for a plain file, so the activity must treat a null listing
        // as an empty bin.
        bin.delete();
        file(bin.getParentFile(), bin.getName());

        RecycleBinActivity activity = open();

        assertEquals("0 item", text(activity, R.id.totalItemsCount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noFilesView).getVisibility());
    }

    // Job 2: the selected item goes back to its mapped folder, one with no mapping to
    // "Restored Files"; their mappings go, the unselected item and its mapping stay.
    @Test
    public void restoresTheSelectedItemsToTheirFolders() throws IOException {
        // The list order is a, b, c, so positions 0 and 2 select a.txt, which has a mapping, and
        // c.txt, which has none.
        RecycleBinActivity activity = open();
        File docs = new File(storage, "Docs");
        recycle(activity, "a.txt", docs);
        recycle(activity, "b.txt", docs);
        file(bin, "c.txt");
        reload(activity);

        clickRow(activity, 0);
        clickRow(activity, 2);
        assertTrue(activity.findViewById(R.id.restoreSelectedItemsLayout).isEnabled());
        activity.findViewById(R.id.restoreSelectedItemsLayout).performClick();
        clickYes();

        assertTrue(new File(docs, "a.txt").exists());
        // Unmapped items go to the Restored Files folder beside the bin.
        assertTrue(new File(storage, "Desktop File Manager/Restored Files/c.txt").exists());
        assertEquals(List.of("b.txt"), names(activity));
        assertEquals("1 item", text(activity, R.id.totalItemsCount));
        // Only restored items lose their mappings, so b.txt's mapping stays.
        assertNull(RecycleBinHelper.findMappingByFileName(activity, "a.txt"));
        assertNotNull(RecycleBinHelper.findMappingByFileName(activity, "b.txt"));
        assertEquals("Files successfully restored from Recycle bin", ShadowToast.getTextOfLatestToast());
    }

    // Job 3.
    @Test
    public void restoresAllItems() throws IOException {
        RecycleBinActivity activity = open();
        File music = new File(storage, "Music");
        recycle(activity, "song.mp3", music);
        file(new File(bin, "album"), "track.mp3");
        // A folder can have a mapping too; its time text is not checked, so any value serves.
        RecycleBinHelper.addMapping(activity, new RecycleBinMapping("album", music.getPath(), "1"));
        reload(activity);

        activity.findViewById(R.id.restoreAllItemsLayout).performClick();
        clickYes();

        assertTrue(new File(music, "song.mp3").exists());
        // Restoring the folder moves it together with its contents.
        assertTrue(new File(music, "album/track.mp3").exists());
        assertEquals(0, bin.list().length);
        assertTrue(RecycleBinHelper.loadMappings(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noFilesView).getVisibility());
    }

    // Job 4: everything in the bin, folders too, is deleted and the index cleared.
    @Test
    public void emptyingTheBinDeletesEverythingAndClearsTheIndex() throws IOException {
        RecycleBinActivity activity = open();
        File docs = new File(storage, "Docs");
        recycle(activity, "a.txt", docs);
        // A nested folder checks that emptying deletes recursively.
        file(new File(bin, "folder/sub"), "deep.txt");
        reload(activity);

        activity.findViewById(R.id.emptyRBLayout).performClick();
        clickYes();

        assertEquals(0, bin.list().length);
        // Emptying never restores anything, so the mapped a.txt does not reappear in Docs.
        assertFalse(new File(docs, "a.txt").exists());
        assertTrue(RecycleBinHelper.loadMappings(activity).isEmpty());
        assertEquals("0 item", text(activity, R.id.totalItemsCount));
        assertEquals("Files successfully deleted", ShadowToast.getTextOfLatestToast());
    }

    // Cancelled while the first entry is being deleted: what is left in the bin keeps its mapping.
    @Test
    public void cancellingTheEmptyingKeepsTheMappingsOfWhatIsLeft() throws IOException {
        RecycleBinActivity activity = open();
        File docs = new File(storage, "Docs");
        recycle(activity, "a.txt", docs);
        recycle(activity, "b.txt", docs);
        reload(activity);
        // Collecting the task's work instead of running it lets the test attach the watcher to the
        // progress dialog before anything is deleted.
        List<Runnable> work = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(work::add);
        activity.findViewById(R.id.emptyRBLayout).performClick();
        clickYes();
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView current = progress.findViewById(R.id.currentFilePathPasting);
        // Fires on the first change of the current-file label; it removes itself first so that
        // later updates do not click again.
        current.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                current.removeTextChangedListener(this);
                // Cancel opens a confirmation dialog, and its confirm button stops the task.
                progress.findViewById(R.id.cancelTask).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.confirmCancelTask).performClick();
            }
        });

        // Runs the queued background work on this thread.
        work.get(0).run();
        // cancel(true) interrupts the thread running the task, here the test's own.
        Thread.interrupted();
        // Idling then delivers the cancelled result and the toast.
        idle();

        // Which of the two items stays is not fixed, so the mapping is looked up by the name still
        // in the bin; the deleted item's mapping is gone, leaving exactly one.
        assertEquals(1, bin.list().length);
        assertNotNull(RecycleBinHelper.findMappingByFileName(activity, bin.list()[0]));
        assertEquals(1, RecycleBinHelper.loadMappings(activity).size());
        assertEquals("Cancelled Task", ShadowToast.getTextOfLatestToast());
    }

    // Job 5: Apply is enabled only while a box differs from the stored value, and writes it.
    @Test
    public void propertiesApplyOnlyChangedSettings() {
        RecycleBinActivity activity = open();

        activity.findViewById(R.id.rbPropertiesLayout).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecycleBinPropertiesDialog);
        CheckBox permanent = dialog.findViewById(R.id.prefDeleteFilesPermanentlyRB);
        CheckBox confirm = dialog.findViewById(R.id.deleteConfirmationPref);
        View apply = dialog.findViewById(R.id.applyDialog);
        // The defaults are confirmation on and permanent delete off, and Apply starts disabled
        // because nothing differs yet.
        assertTrue(confirm.isChecked());
        assertFalse(permanent.isChecked());
        assertFalse(apply.isEnabled());

        permanent.performClick();
        assertTrue(apply.isEnabled());
        // Turning the box back makes it match the stored value again, so Apply disables.
        permanent.performClick();
        assertFalse(apply.isEnabled());

        confirm.performClick();
        assertTrue(apply.isEnabled());
        apply.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(DeleteSettings.isDeleteConfirmationShown(app));
        // Permanent was turned back, so only the confirmation setting changed.
        assertFalse(DeleteSettings.isDeletePermanently(app));
    }

    // Job 5, This PC's side: its delete follows these settings.
    @Test
    public void thisPCsDeleteFollowsTheBinsSettings() throws IOException {
        File docs = new File(storage, "Documents");
        file(docs, "a.txt");
        file(docs, "b.txt");
        // These extras open This PC inside the Documents folder; they are the same ones the bin's
        // sidebar sends.
        Intent documents = new Intent(app, ThisPCActivity.class).putExtra("anotherActivity", true)
                .putExtra("type", "Documents").putExtra("driveName", "Documents");
        ThisPCActivity thisPC = Robolectric.buildActivity(ThisPCActivity.class, documents).setup().get();
        idle();
        // The long-click selects the first file, a.txt, and under the default settings delete asks
        // for confirmation.
        row(thisPC, 0).performLongClick();
        thisPC.findViewById(R.id.deleteLayout).performClick();
        clickYes();
        assertFalse(new File(docs, "a.txt").exists());

        RecycleBinActivity activity = open();
        assertEquals(List.of("a.txt"), names(activity));

        activity.findViewById(R.id.rbPropertiesLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Permanent delete on and confirmation off, applied from a fresh bin activity.
        dialog.findViewById(R.id.prefDeleteFilesPermanentlyRB).performClick();
        dialog.findViewById(R.id.deleteConfirmationPref).performClick();
        dialog.findViewById(R.id.applyDialog).performClick();

        thisPC = Robolectric.buildActivity(ThisPCActivity.class, documents).setup().get();
        idle();
        // The rebuilt list has b.txt first, now that a.txt is gone.
        row(thisPC, 0).performLongClick();
        thisPC.findViewById(R.id.deleteLayout).performClick();
        // There is no clickYes: with confirmation off, the delete runs at once.
        idle();
        assertFalse(new File(docs, "b.txt").exists());
        // b.txt is deleted without reaching the bin, which still holds only a.txt.
        assertEquals(List.of("a.txt"), List.of(bin.list()));
    }

    // Job 6: a "This PC" entry of the sidebar opens This PC there; the sidebar width.
    @Test
    public void sidebarOpensThisPCAndSetsItsWidth() {
        // Both are set so that the sidebar shows its groups expanded and its child rows can be
        // clicked.
        DesktopPrefs.putBoolPref(app, "quick_access_shown", true);
        DesktopPrefs.putBoolPref(app, "quick_access_expand", true);
        RecycleBinActivity activity = open();

        ExpandableListView sidebar = activity.findViewById(R.id.expandableListView);
        int group = activity.groupTitles.indexOf("This PC");
        int child = activity.childItems.get("This PC").indexOf("Documents");
        // The group and child indexes are converted into the flat list position that
        // performItemClick expects.
        int flat = sidebar.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        sidebar.performItemClick(null, flat, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThisPCActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("anotherActivity", false));
        assertEquals("Documents", intent.getStringExtra("type"));
        assertEquals("Documents", intent.getStringExtra("driveName"));

        activity.findViewById(R.id.quickAccessWidthPanelTV).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quickAccessSizeHelper).getVisibility());
        SeekBar width = activity.findViewById(R.id.QuickAccessWidthSelectorDialogSeekbar);
        shadowOf(width).getOnSeekBarChangeListener().onProgressChanged(width, 40, true);
        assertEquals(40, ThisPCUtils.getPanelWidth(app));
        assertEquals("40 %", text(activity, R.id.quickAccessWidthPanelTV));
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // The width divides before it multiplies: a 330-pixel screen gives 330 / 100 = 3, times 40
        // = 120, not 132.
        assertEquals(screen / 100 * 40, activity.findViewById(R.id.inner_secondary).getLayoutParams().width);
        activity.findViewById(R.id.QuickAccessWidthSelectorDialogCloseBtn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.quickAccessSizeHelper).getVisibility());
    }

    // The sidebar's pinned folders are shared with This PC: a tap opens This PC there, and
    // removing one rebuilds the bin's sidebar.
    @Test
    public void pinnedFoldersInTheSidebarOpenAndRemove() {
        DesktopPrefs.putBoolPref(app, "quick_access_shown", true);
        DesktopPrefs.putBoolPref(app, "quick_access_expand", true);
        String pinned = new File(storage, "Docs").getPath();
        // The bookmark is written through one activity, and a second open then builds its sidebar
        // with the pinned folder as child 0 of group 0.
        FileActions.addBookmark(pinned, open());
        RecycleBinActivity activity = open();
        ExpandableListView sidebar = activity.findViewById(R.id.expandableListView);
        // The child view is taken straight from the adapter, so its own click and long-click
        // listeners are the ones exercised.
        View child = sidebar.getExpandableListAdapter().getChildView(0, 0, false, null, sidebar);

        child.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThisPCActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pinned, intent.getStringExtra("driveName"));

        // The long-click shows a popup menu, and its remove item is invoked through the menu's
        // listener directly.
        child.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().findItem(R.id.remove_from_quick_access));
        // Removal empties group 0 both in childItems and in the adapter the list shows.
        assertEquals(0, activity.childItems.get(activity.groupTitles.get(0)).size());
        assertEquals(0, sidebar.getExpandableListAdapter().getChildrenCount(0));
    }

    // Job 7: window buttons; Back first drops the selection, then closes the bin.
    @Test
    public void windowButtonsAndBack() throws IOException {
        file(bin, "a.txt");
        RecycleBinActivity activity = open();

        activity.findViewById(R.id.maximiseMinimiseActivity).performClick();
        // Maximise sets the fullscreen flag, and a second click clears it.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        activity.findViewById(R.id.maximiseMinimiseActivity).performClick();
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        activity.findViewById(R.id.MinimiseActivity).performClick();
        // Minimise starts the home screen, and the application's shadow records that start.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        clickRow(activity, 0);
        // The first Back only clears the selection: the count drops to 0, restore selected
        // disables, and the activity stays.
        activity.onBackPressed();
        assertEquals(0, activity.fileAdapter.getSelectedCount());
        assertFalse(activity.findViewById(R.id.restoreSelectedItemsLayout).isEnabled());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        RecycleBinActivity other = open();
        // The close button finishes the activity directly, without going through Back.
        other.findViewById(R.id.closeActivity).performClick();
        assertTrue(other.isFinishing());
    }

    // Rules the restore rests on.
    @Test
    public void restoreRenamesOnAClashAndKeepsEverythingWithoutSpace() throws IOException {
        RecycleBinActivity activity = open();
        File docs = new File(storage, "Docs");
        // Docs already holds an a.txt, so restoring the recycled a.txt clashes with it.
        file(docs, "a.txt");
        recycle(activity, "a.txt", docs);
        recycle(activity, "b.txt", docs);
        reload(activity);

        clickRow(activity, 0);
        activity.findViewById(R.id.restoreSelectedItemsLayout).performClick();
        clickYes();
        // The clash is settled by renaming to a_ followed by digits, such as a_123.txt, while the
        // existing a.txt stays.
        String[] restored = docs.list((dir, name) -> name.matches("a_\\d+\\.txt"));
        assertEquals(1, restored.length);
        assertTrue(new File(docs, "a.txt").exists());

        // Zero free and available blocks make the space check fail, so restore all moves nothing
        // and b.txt keeps its place and mapping.
        ShadowStatFs.registerStats(storage, 1000, 0, 0);
        activity.findViewById(R.id.restoreAllItemsLayout).performClick();
        clickYes();
        assertTrue(new File(bin, "b.txt").exists());
        assertFalse(new File(docs, "b.txt").exists());
        assertNotNull(RecycleBinHelper.findMappingByFileName(activity, "b.txt"));
    }

    // A move that fails (a file now stands where the folder was) leaves the item and its mapping.
    @Test
    public void aFailedRestoreKeepsTheItemsMapping() throws IOException {
        RecycleBinActivity activity = open();
        // file here makes Docs a plain file, so the move into it fails.
        File docs = file(storage, "Docs");
        recycle(activity, "a.txt", docs);
        reload(activity);

        activity.findViewById(R.id.restoreAllItemsLayout).performClick();
        clickYes();

        assertTrue(new File(bin, "a.txt").exists());
        assertNotNull(RecycleBinHelper.findMappingByFileName(activity, "a.txt"));
    }
}
