/*
 * Tests of selection in the file list. Select all, select none, invert, long press and a tap while
 * selecting must all keep the activity's selectedFiles and the adapter's selection equal. The
 * ribbon's rename, share and delete buttons follow the number and kind of selected items. Back
 * clears a selection before it leaves a folder, and a delete that follows select all also ends the
 * selection. The clipboard count is checked after cut and after copy, each in a fresh activity.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.recycleBin.DeleteSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Job 4: select one, all, none, or the others; the ribbon follows the selection. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCSelectionTest extends ThisPCScreen {

    /** The selection as the list shows it, checked against the activity's own list. */
    private static List<File> selection(ThisPCActivity activity) {
        // Equal counts in both directions, plus containment, show that the two selections hold the
        // same files.
        assertEquals(activity.selectedFiles.size(), activity.fileAdapter.getSelectedCount());
        assertEquals(activity.fileAdapter.getSelectedFiles().size(), activity.selectedFiles.size());
        assertTrue(activity.fileAdapter.getSelectedFiles().containsAll(activity.selectedFiles));
        return activity.fileAdapter.getSelectedFiles();
    }

    @Test
    public void selectsOneAllNoneAndTheOthers() throws IOException {
        File work = new File(storage, "Work");
        File a = file(work, "a.txt");
        File b = file(work, "b.txt");
        File folder = new File(work, "folder");
        folder.mkdirs();
        ThisPCActivity activity = start("", work.getPath());

        click(activity, R.id.selectAllLayout);
        // Folders are listed first, so select all returns folder, a, b in list order.
        assertEquals(Arrays.asList(folder, a, b), selection(activity));
        assertEquals("3 items selected", text(activity, R.id.selectedCount));
        click(activity, R.id.selectNoneLayout);
        assertEquals(0, selection(activity).size());
        // The adapter's own deselect leaves nothing selected either.
        activity.fileAdapter.selectFirst(3);
        activity.fileAdapter.deselectFirst(3);
        assertEquals(0, activity.fileAdapter.getSelectedCount());
        assertFalse(activity.fileAdapter.isSelected(0));

        row(activity, "a.txt").performLongClick();
        assertEquals(Arrays.asList(a), selection(activity));
        assertEquals("1 item selected", text(activity, R.id.selectedCount));
        assertTrue(activity.findViewById(R.id.renameLayout).isEnabled());
        assertTrue(activity.findViewById(R.id.shareLayout).isEnabled());

        // While something is selected, a tap selects instead of opening.
        row(activity, "folder").performClick();
        // The tap adds the folder ahead of a.txt, following list order, and the current folder
        // stays Work.
        assertEquals(Arrays.asList(folder, a), selection(activity));
        assertEquals(work, activity.currentFolder);
        // With two items selected, one of them a folder, rename and share are both off.
        assertFalse(activity.findViewById(R.id.renameLayout).isEnabled());
        assertFalse(activity.findViewById(R.id.shareLayout).isEnabled());

        click(activity, R.id.invertSelectionLayout);
        // Inverting {folder, a} out of three items leaves {b}.
        assertEquals(Arrays.asList(b), selection(activity));

        click(activity, R.id.selectAllLayout);
        assertEquals(Arrays.asList(folder, a, b), selection(activity));
        click(activity, R.id.invertSelectionLayout);
        assertEquals(0, selection(activity).size());
        // Inverting a full selection leaves it empty, and delete is then off.
        assertFalse(activity.findViewById(R.id.deleteLayout).isEnabled());

        // Back first clears a selection, and only then leaves the folder.
        row(activity, "b.txt").performLongClick();
        click(activity, R.id.myPCBackButton);
        assertEquals(0, selection(activity).size());
        assertEquals(work, activity.currentFolder);
    }

    // Select all starts a selection as a long press does, so the task that ends it clears it.
    @Test
    public void aSelectAllEndsWithTheDeleteThatFollows() throws IOException {
        // With the confirmation off, the delete button runs the delete at once, without a dialog.
        DeleteSettings.setDeleteConfirmationShown(app, false);
        File work = new File(storage, "Work");
        file(work, "a.txt");
        ThisPCActivity activity = open(work);

        click(activity, R.id.selectAllLayout);
        click(activity, R.id.deleteLayout);
        assertEquals(0, activity.selectedFiles.size());
        // The selection is already empty, so Back leaves Work and opens the storage root.
        click(activity, R.id.myPCBackButton);
        assertEquals(storage, activity.currentFolder);
    }

    // Cut files wait in one list and copied files in the other; the count reads the right one.
    @Test
    public void theClipboardCountsWhatWasCutOrCopied() throws IOException {
        File work = new File(storage, "Work");
        file(work, "a.txt");
        file(work, "b.txt");

        // Each count uses a fresh activity, so the cut and copy lists start empty and each holds
        // only the two files.
        ThisPCActivity cut = open(work);
        click(cut, R.id.selectAllLayout);
        click(cut, R.id.cutLayout);
        assertEquals("2 files in clipboard", text(cut, R.id.selectedCount));

        ThisPCActivity copy = open(work);
        click(copy, R.id.selectAllLayout);
        click(copy, R.id.copyLayout);
        assertEquals("2 files in clipboard", text(copy, R.id.selectedCount));
    }
}
