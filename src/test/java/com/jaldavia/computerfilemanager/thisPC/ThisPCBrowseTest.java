/*
 * Robolectric tests that build a small tree of folders and files under the emulated external
 * storage, open This PC on it, and then drive the rows, the ribbon buttons and the crumb bar.
 * After each step they check the listed names, the item count and the current folder. The storage,
 * the started activity and the helpers that lay out rows and read the list all come from
 * ThisPCScreen. Hidden files are checked by starting the screen twice, once before and once after
 * the preference is set.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/** Job 2: browse folders; the order, hidden files, the count and the navigation bar. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCBrowseTest extends ThisPCScreen {

    @Test
    public void browsesWithTheNavigationBar() throws IOException {
        File work = new File(storage, "Work");
        file(new File(work, "zeta"), "z.txt");
        new File(work, "Alpha").mkdirs();
        file(work, "B.txt");
        file(work, "a.txt");
        file(work, ".hidden");
        ThisPCActivity activity = start("", storage.getPath());

        row(activity, "Work").performClick();
        idle();
        // Folders come first, then files compared without regard to case, so "a.txt" comes before
        // "B.txt". ".hidden" is left out while the show-hidden preference is off.
        assertEquals(Arrays.asList("Alpha", "zeta", "a.txt", "B.txt"), listed(activity));
        assertEquals("4 items", text(activity, R.id.totalItemsCount));

        row(activity, "zeta").performClick();
        idle();
        assertEquals(Arrays.asList("z.txt"), listed(activity));
        assertEquals("1 item", text(activity, R.id.totalItemsCount));
        // Only the last three crumbs are compared, because the bar may hold crumbs before the
        // storage root.
        assertEquals(Arrays.asList("Internal Storage", "Work", "zeta"),
                crumbs(activity).subList(crumbs(activity).size() - 3, crumbs(activity).size()));

        click(activity, R.id.myPCUpButton);
        assertEquals(work, activity.currentFolder);
        // Forward has somewhere to go only because the Up step just before it left "zeta" in the
        // history.
        click(activity, R.id.myPCForwardButton);
        assertEquals(new File(work, "zeta"), activity.currentFolder);
        click(activity, R.id.myPCBackButton);
        assertEquals(work, activity.currentFolder);

        // A crumb opens its folder; reload shows what changed on the disk.
        android.view.ViewGroup bar = activity.findViewById(R.id.navigationDynamicLayoutContainer);
        // With Work open, the child before the last one is the storage crumb, as the assertion
        // after the click shows.
        bar.getChildAt(bar.getChildCount() - 2).performClick();
        idle();
        assertEquals(storage, activity.currentFolder);
        // The file is written after the folder was listed, so only the reload can bring it into
        // the list.
        file(storage, "new.txt");
        click(activity, R.id.reloadFileManager);
        assertTrue(listed(activity).contains("new.txt"));

        // Up at the storage root goes back to the first screen.
        click(activity, R.id.myPCUpButton);
        assertTrue(shown(activity, R.id.myPCFirstScreen));
    }

    @Test
    public void hiddenFilesAreListedOnlyWhenTheSettingIsOn() throws IOException {
        File work = new File(storage, "Work");
        file(work, ".hidden");
        file(work, "shown.txt");

        // Each start reads the preference again, so the second activity sees the change made in
        // between.
        assertEquals(Arrays.asList("shown.txt"), listed(start("", work.getPath())));
        DesktopPrefs.putBoolPref(app, "pref_show_hidden_files", true);
        assertEquals(Arrays.asList(".hidden", "shown.txt"), listed(start("", work.getPath())));
    }

    // A name with no dot gets the "???" badge.
    @Test
    public void aFileWithNoExtensionGetsTheUnknownBadge() throws IOException {
        File work = new File(storage, "Work");
        file(work, "a.txt");
        ThisPCActivity activity = open(work);
        View row = row(activity, "a.txt");
        TextView badge = row.findViewById(R.id.entension);

        // README is never created on disk. Only its name reaches the loader, which draws into the
        // views borrowed from the a.txt row.
        FileThumbnailLoader.setFileTypeIcon(new File(work, "README"), activity, row.findViewById(R.id.preview), badge);
        assertEquals("???", badge.getText().toString());
    }
}
