/*
 * Base class for This PC's Robolectric tests. Before each test it grants the storage permissions,
 * turns off the click sound, registers fake storage statistics, clears FileProvider's cached roots
 * and makes AsyncTask work run on the calling thread. It then offers helpers to write files, start
 * ThisPCActivity with or without the extras other screens send, run the main looper, and read the
 * list, the crumbs and other views. Every helper that acts on the screen idles the main looper
 * afterwards, because the results of the tasks arrive there. Subclasses use the fields app and
 * storage directly.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What This PC's tests share: storage with the permission granted, the screen, its list and ribbon. */
public abstract class ThisPCScreen {
    /**
     * The application under test, set again in every test's setup.
     */
    Application app;
    /**
     * Robolectric's external storage directory, which each test fills with its own folders.
     */
    File storage;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DesktopPrefs.putBoolPref(app, "play_click_sound", false);
        storage = Environment.getExternalStorageDirectory();
        // 100 blocks of 4096 bytes, 20 of them free: 320 KB used of 400 KB.
        ShadowStatFs.registerStats(storage, 100, 20, 20);
        // Each test has a storage folder of its own, while FileProvider keeps the roots it read
        // first, as on a device where they never change.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The tasks' background work runs on the calling thread; their ends come through the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Creates the folder if it is missing and writes the file's own name as its contents, so no
     * file is empty and an existing one is overwritten. The file is returned for later assertions.
     */
    public static File file(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(name);
        }
        return file;
    }

    /** Started as the desktop's This PC icon starts it: no extras. */
    ThisPCActivity start() {
        return started(Robolectric.buildActivity(ThisPCActivity.class));
    }

    /** Started as the desktop and the Recycle Bin start it for one place. */
    ThisPCActivity start(String type, String driveName) {
        // anotherActivity set to true marks a start from another screen; type and driveName name
        // the place to open.
        Intent intent = new Intent(app, ThisPCActivity.class).putExtra("anotherActivity", true)
                .putExtra("type", type).putExtra("driveName", driveName);
        return started(Robolectric.buildActivity(ThisPCActivity.class, intent));
    }

    /** This PC opened at a folder, as the desktop opens a folder shortcut. */
    ThisPCActivity open(File folder) {
        return start("", folder.getPath());
    }

    private static ThisPCActivity started(ActivityController<ThisPCActivity> controller) {
        // setup() runs create, start and resume; idling afterwards delivers the folder load's
        // result, so the list is filled before the test reads it.
        ThisPCActivity activity = controller.setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every message already due on the paused main looper, without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(ThisPCActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(ThisPCActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(ThisPCActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The names in the file list, in its order. */
    static List<String> listed(ThisPCActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's list, so the names come in the order the screen shows them, not the
        // order on disk.
        for (File file : activity.fileAdapter.getFiles()) {
            names.add(file.getName());
        }
        return names;
    }

    /** The row of that name, laid out as on a phone screen. */
    static View row(ThisPCActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.thisPCRV);
        // A layout 480 by 1600 creates holders for the rows that fit. A row below that height, or
        // a name that is not listed (indexOf gives -1), has no holder, and the call fails with a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(listed(activity).indexOf(name)).itemView;
    }

    /** A long press on the row of that name selects it. */
    static void select(ThisPCActivity activity, String name) {
        row(activity, name).performLongClick();
        idle();
    }

    /** The crumbs of the navigation bar, left to right. */
    static List<String> crumbs(ThisPCActivity activity) {
        List<String> names = new ArrayList<>();
        android.view.ViewGroup bar = activity.findViewById(R.id.navigationDynamicLayoutContainer);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each crumb shows its name in its textView child.
            names.add(((TextView) bar.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }
}
