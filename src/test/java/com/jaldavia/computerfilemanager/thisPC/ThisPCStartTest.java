/*
 * Tests of how This PC starts. With no extras it shows the first screen, with the libraries and
 * drive C and its usage read from the faked storage stats. With a type and driveName it opens the
 * library, drive or folder they name. A request for the Recycle Bin starts RecycleBinActivity only
 * when the premium preference is set.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Job 1: This PC opens on its first screen, or on the place another screen asks for. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCStartTest extends ThisPCScreen {

    @Test
    public void opensOnTheLibrariesAndDriveC() {
        ThisPCActivity activity = start();

        assertTrue(shown(activity, R.id.myPCFirstScreen));
        assertFalse(shown(activity, R.id.myFileExplorerScreen));
        assertEquals(Arrays.asList("This PC"), crumbs(activity));
        // From the stats registered in ThisPCScreen: (100 - 20) * 4096 = 327,680 bytes used, shown
        // as 320 KB, out of 409,600 bytes, shown as 400 KB.
        assertEquals("320 KB used of 400 KB", text(activity, R.id.localDiskCStats));

        // The Documents library opens the Documents folder under the storage root, on the file
        // screen.
        click(activity, R.id.documentFolder);
        assertEquals(new File(storage, "Documents"), activity.currentFolder);
        assertTrue(shown(activity, R.id.myFileExplorerScreen));

        // Back goes up to the storage root, then to the first screen.
        click(activity, R.id.myPCBackButton);
        assertEquals(storage, activity.currentFolder);
        click(activity, R.id.myPCBackButton);
        assertTrue(shown(activity, R.id.myPCFirstScreen));
        click(activity, R.id.localDiskC);
        assertEquals(storage, activity.currentFolder);
    }

    @Test
    public void opensTheLibraryDriveOrFolderItIsAskedFor() {
        // A type of "Music" opens the public music directory.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                start("Music", "Music").currentFolder);
        // The drive label "Local Disk (C:)" opens the storage root.
        assertEquals(storage, start("", "Local Disk (C:)").currentFolder);
        File folder = new File(storage, "Work/Notes");
        folder.mkdirs();
        ThisPCActivity activity = start("", folder.getPath());
        assertEquals(folder, activity.currentFolder);
        List<String> crumbs = crumbs(activity);
        // Only the last three crumbs are compared, ending at the opened folder.
        assertEquals(Arrays.asList("Internal Storage", "Work", "Notes"), crumbs.subList(crumbs.size() - 3, crumbs.size()));
    }

    // The Recycle Bin opens only for premium users; the others get the store page instead.
    @Test
    public void theRecycleBinOpensOnlyWithPremium() {
        // No store app is installed here, so the store page starts nothing.
        assertNull(shadowOf(start("Recycle Bin", "Recycle Bin")).getNextStartedActivity());

        // Set before the activity starts, so the check made when it starts sees premium and opens
        // the Recycle Bin.
        PremiumPrefs.setHasPremium(app, true);
        ThisPCActivity premium = start("Recycle Bin", "Recycle Bin");
        assertEquals(RecycleBinActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
    }
}
