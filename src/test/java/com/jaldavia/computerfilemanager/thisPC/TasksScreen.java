package com.jaldavia.computerfilemanager.thisPC;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/** What the tasks' tests share: storage, This PC opened at a folder, its list and ribbon. */
abstract class TasksScreen {
    Application app;
    File storage;

    @Before
    public void setUpStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DesktopPrefs.putBoolPref(app, "play_click_sound", false);
        storage = Environment.getExternalStorageDirectory();
        ShadowStatFs.registerStats(storage, 1000, 1000, 1000);
        // The tasks' background work runs on the calling thread; their ends come through the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static File file(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(name);
        }
        return file;
    }

    /** This PC opened at a folder, as the desktop opens a folder shortcut. */
    ThisPCActivity open(File folder) {
        Intent intent = new Intent(app, ThisPCActivity.class).putExtra("anotherActivity", true)
                .putExtra("type", "").putExtra("driveName", folder.getPath());
        ThisPCActivity activity = Robolectric.buildActivity(ThisPCActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(ThisPCActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A long press on the row of that name selects it. */
    static void select(ThisPCActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.thisPCRV);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<File> files = activity.fileAdapter.getFiles();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getName().equals(name)) {
                list.findViewHolderForAdapterPosition(i).itemView.performLongClick();
                idle();
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }
}
