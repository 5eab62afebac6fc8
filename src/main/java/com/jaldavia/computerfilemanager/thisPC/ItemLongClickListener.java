/*
 * Starts or extends row selection on a long press, but shows a toast and refuses while another
 * operation is pending.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.recycleBin.RecycleBinActivity;

import java.io.File;

class ItemLongClickListener implements View.OnLongClickListener {
    final FileListAdapter adapter;
    final int position;
    final File file;
    ItemLongClickListener(FileListAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.activity instanceof ThisPCActivity) {
            // Selection is refused while filesToCopy or filesToMove holds any entries.
            if (((ThisPCActivity) adapter.activity).filesToCopy.size() > 0 ||
                    ((ThisPCActivity) adapter.activity).filesToMove.size() > 0) {
                Toast.makeText(adapter.activity, "Please complete the pending operation first", Toast.LENGTH_SHORT).show();
            } else {
                ((ThisPCActivity) adapter.activity).toggleSelection(position, file);
            }
        } else if (adapter.activity instanceof RecycleBinActivity) {
            // On the recycle bin screen, non-empty checkedFiles or pendingFiles block selection
            // instead.
            if (((RecycleBinActivity) adapter.activity).checkedFiles.size() > 0 ||
                   ((RecycleBinActivity) adapter.activity).pendingFiles.size() > 0) {
                Toast.makeText(adapter.activity, "Please complete the pending operation first", Toast.LENGTH_SHORT).show();
            } else {
                ((RecycleBinActivity) adapter.activity).toggleItemSelection(position, file);
            }
        }
        // Returning true in every case consumes the long press, so the view does not also deliver
        // a normal click.
        return true;
    }
}
