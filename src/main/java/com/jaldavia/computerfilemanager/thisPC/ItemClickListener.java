/*
 * Handles a tap on one row of the file list for either ThisPCActivity or RecycleBinActivity,
 * reading the adapter's activity, list and file fields. In either activity, a tap only toggles
 * that row's selection when a selection already exists or the current folder is the recycle bin
 * folder. Otherwise it saves the scroll position on the activity, then opens a directory in place
 * or hands a file to FileOpener.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jaldavia.computerfilemanager.recycleBin.RecycleBinActivity;

import java.io.File;

class ItemClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    /**
     * The position is fixed when the listener is built and is used directly as an index into
     * adapter.files.
     */
    final int position;
    final File file;
    ItemClickListener(FileListAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }
    @Override
    public void onClick(View v) {
        if (adapter.activity instanceof ThisPCActivity) {
            // Inside the recycle bin folder, rows are never opened; every tap goes to selection.
            if (!((ThisPCActivity) adapter.activity).currentFolder.equals(((ThisPCActivity) adapter.activity).recycleBinFolder)) {
                // A non-empty selection means selection mode, so taps add or remove rows instead
                // of opening them.
                if (adapter.getSelectedPositions().size() > 0) {
                    ((ThisPCActivity) adapter.activity).toggleSelection(position, file);
                } else {
                    // The layout manager is cast to LinearLayoutManager, so any other manager type
                    // makes this line throw.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.recyclerView.getLayoutManager();
                    ((ThisPCActivity) adapter.activity).firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    View root = layoutManager.getChildAt(0);
                    // The top offset is saved only when the list is scrolled past the first row
                    // and a child view is attached; at position 0 the previous offset is kept.
                    if (((ThisPCActivity) adapter.activity).firstVisiblePosition > 0 && root != null) {
                        ((ThisPCActivity) adapter.activity).firstVisibleTop = root.getTop();
                    }
                    if (adapter.files.get(position).isDirectory()) {
                        // Detaching the adapter clears the current rows before the new folder is
                        // loaded; countFolderOpen runs before openPath.
                        adapter.recyclerView.setAdapter(null);
                        ((ThisPCActivity) adapter.activity).countFolderOpen(adapter.activity);
                        ((ThisPCActivity) adapter.activity).openPath(new File(adapter.files.get(position).toString()).toString());
                    } else {
                        // Files are opened by path string, with null as the third argument.
                        FileOpener.openFile(adapter.files.get(position).toString(), adapter.activity, null);
                    }
                }
            } else {
                ((ThisPCActivity) adapter.activity).toggleSelection(position, file);
            }
        } else if (adapter.activity instanceof RecycleBinActivity) {
            // Same rules as the ThisPCActivity branch, but using the recycle bin screen's own
            // selection and folder-open methods; no folder-open count is recorded here.
            if (!((RecycleBinActivity) adapter.activity).currentFolder.equals(((RecycleBinActivity) adapter.activity).recycleBinFolder)) {
                if (adapter.getSelectedPositions().size() > 0) {
                    ((RecycleBinActivity) adapter.activity).toggleItemSelection(position, file);
                } else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.recyclerView.getLayoutManager();
                    ((RecycleBinActivity) adapter.activity).firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    View root = layoutManager.getChildAt(0);
                    if (((RecycleBinActivity) adapter.activity).firstVisiblePosition > 0 && root != null) {
                        ((RecycleBinActivity) adapter.activity).firstVisibleTop = root.getTop();
                    }
                    if (adapter.files.get(position).isDirectory()) {
                        adapter.recyclerView.setAdapter(null);
                        ((RecycleBinActivity) adapter.activity).openFolder(new File(adapter.files.get(position).toString()).toString());
                    } else {
                        FileOpener.openFile(adapter.files.get(position).toString(), adapter.activity, null);
                    }
                }
            } else {
                ((RecycleBinActivity) adapter.activity).toggleItemSelection(position, file);
            }
        }
    }
}
