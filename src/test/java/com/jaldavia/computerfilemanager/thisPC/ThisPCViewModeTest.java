/*
 * Checks that the This PC file list switches between a list layout and a grid, and that the grid's
 * columns follow the seek bar in the grid-size helper. It also checks that the mode and the column
 * count outlast the activity. One activity makes the choices. A second start on the same folder
 * must come back in the grid with the chosen columns. After switching back to list, a third plain
 * start must also open in list mode.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.jaldavia.computerfilemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/** Job 10: list or grid, and the grid's columns, kept across starts. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCViewModeTest extends ThisPCScreen {

    /**
     * Reads the layout manager afresh on every call, because the instanceof checks show that a
     * switch installs a different manager object rather than changing the old one.
     */
    private static RecyclerView.LayoutManager layout(ThisPCActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.thisPCRV)).getLayoutManager();
    }

    @Test
    public void switchesBetweenListAndGridAndKeepsIt() throws IOException {
        File work = new File(storage, "Work");
        file(work, "a.txt");
        ThisPCActivity activity = start("", work.getPath());
        assertFalse(layout(activity) instanceof GridLayoutManager);
        assertTrue(row(activity, "a.txt").findViewById(R.id.filetype).isShown());

        click(activity, R.id.switchToGridView);
        assertEquals(4, ((GridLayoutManager) layout(activity)).getSpanCount());
        assertTrue(shown(activity, R.id.gridSizeHelper));
        SeekBar columns = activity.findViewById(R.id.spanCountSeekbar);
        // Calls the listener through the shadow, with fromUser true, as a drag on the bar would; a
        // progress of 60 must give three columns and show "3" as the current count.
        shadowOf(columns).getOnSeekBarChangeListener().onProgressChanged(columns, 60, true);
        assertEquals(3, ((GridLayoutManager) layout(activity)).getSpanCount());
        assertEquals("3", text(activity, R.id.spanCurrentCount));
        click(activity, R.id.spanCountWindowCloseBtn);
        assertFalse(shown(activity, R.id.gridSizeHelper));

        // A new activity on the same folder must open in the grid with three columns, so both
        // choices are stored and not only held by the first activity.
        ThisPCActivity again = start("", work.getPath());
        assertEquals(3, ((GridLayoutManager) layout(again)).getSpanCount());
        // A grid cell has no file type view at all, so findViewById returns null; in list mode the
        // same row showed one.
        assertEquals(null, row(again, "a.txt").findViewById(R.id.filetype));

        click(again, R.id.switchToListView);
        assertFalse(layout(again) instanceof GridLayoutManager);
        assertFalse(layout(start()) instanceof GridLayoutManager);
    }
}
