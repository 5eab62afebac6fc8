/*
 * Tests the rules under the desktop: the two name comparators, the order sortDesktopItems gives
 * the first cells, and addDesktopItem refusing a full desktop. The comparators run on a shuffled
 * list in memory. The other two tests go through DesktopPrefs, which saves the desktop list for
 * the application and reads it back, so each assertion sees what was stored.
 */
package com.jaldavia.computerfilemanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.model.AppShortcut;
import app.model.ListEntry;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.InitialSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * The rules under the desktop's jobs: the sorts, the first two cells, and a shortcut with no room.
 */
@RunWith(RobolectricTestRunner.class)
public class DesktopRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everySortKeepsItsContractOnAFullDesktop() {
        // Runs both comparators over the same mix, so ascending and descending must keep the same
        // grouping and differ only in order.
        List<Comparator<Object>> sorts = Arrays.asList(new NameAscComparator(null), new NameDescComparator(null));
        for (Comparator<Object> sort : sorts) {
            ArrayList<ListEntry> desktop = new ArrayList<>();
            // Adds twelve app shortcuts (App A to App L), twelve folder entries and twelve empty
            // cells, 36 entries in all.
            for (int i = 0; i < 12; i++) {
                desktop.add(app("App " + (char) ('A' + i)));
                desktop.add(new ListEntry(false, "/sdcard/Folder" + i, true, null, null));
                desktop.add(empty());
            }
            // A fixed seed gives the same shuffle on every run, so a failure can be reproduced.
            Collections.shuffle(desktop, new Random(7));

            Collections.sort(desktop, sort);

            for (int i = 0; i < desktop.size(); i++) {
                // Whatever the direction, the sorted list must hold three blocks of twelve in kind
                // order: kind 0 at indices 0 to 11, kind 1 at 12 to 23 and kind 2 at 24 to 35.
                int kind = i < 12 ? 0 : i < 24 ? 1 : 2;
                assertEquals(kind, NameAscComparator.kind(desktop.get(i)));
                // Strict order is checked only inside the first block, where compare must be
                // negative for each neighbouring pair, so no two entries there may tie.
                if (i > 0 && i < 12) {
                    assertTrue(sort.compare(desktop.get(i - 1), desktop.get(i)) < 0);
                }
            }
        }
    }

    @Test
    public void sortDesktopItemsPutsThisPcThenTheBinFirst() {
        // Saves the entries out of order (bin, folder, This PC) so the sort has to move both
        // special entries to the front.
        ListEntry bin = entry("com.jaldavia.wxlauncher.recycleBin", "Recycle Bin");
        ListEntry folder = new ListEntry(false, "/sdcard/Music", true, null, null);
        ListEntry thisPc = entry("com.jaldavia.wxlauncher.thisPC", "This PC");
        DesktopPrefs.saveDesktopItems(app, new ArrayList<>(Arrays.asList(bin, folder, thisPc)));

        DesktopPrefs.sortDesktopItems(app);

        ArrayList<ListEntry> sorted = DesktopPrefs.getDesktopItems(app);
        assertEquals("This PC", sorted.get(0).callback.name);
        assertEquals("Recycle Bin", sorted.get(1).callback.name);
        assertEquals("/sdcard/Music", sorted.get(2).label);

        // With This PC absent, the bin alone must still land at index 0.
        DesktopPrefs.saveDesktopItems(app, new ArrayList<>(Arrays.asList(bin)));
        DesktopPrefs.sortDesktopItems(app);
        assertEquals("Recycle Bin", DesktopPrefs.getDesktopItems(app).get(0).callback.name);
    }

    @Test
    public void addDesktopItemRefusesAFullDesktop() {
        ArrayList<ListEntry> full = new ArrayList<>();
        // Fills exactly the portrait total, which leaves no empty cell for the new shortcut.
        for (int i = 0; i < DesktopPrefs.getDrawerTotalCountPortrait(app); i++) {
            full.add(app("App " + i));
        }
        DesktopPrefs.saveDesktopItems(app, full);
        DesktopPrefs.addDesktopItem(app, new ListEntry(false, "/sdcard/Projects", true, null, null));
        // The stored list keeps its size, and a toast tells the user there is no room.
        assertEquals(full.size(), DesktopPrefs.getDesktopItems(app).size());
        assertEquals("No place on desktop to place shortcuts", ShadowToast.getTextOfLatestToast());
    }

    private ListEntry entry(String id, String name) {
        // Built through getPackageAppInfo with the given id and name, so callback.name holds the
        // name the assertions read.
        return new ListEntry(false, null, false, InitialSetup.getPackageAppInfo(app, id, name), null);
    }

    private static ListEntry app(String name) {
        // Every app shortcut has the same values apart from its name and its com.example package,
        // so only the name can decide its order.
        return new ListEntry(false, null, false, new AppShortcut(name, "com.example." + name, "", 1, false, 1, 1), null);
    }

    private static ListEntry empty() {
        // An entry with its first flag set and no label or callback, which the tests treat as an
        // empty cell.
        return new ListEntry(true, null, false, null, null);
    }
}
