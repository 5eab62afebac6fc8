/*
 * Caches the views of one file row or tile for FileListAdapter. The fileType and fileSize views
 * are looked up only when the list layout preference is on, so they stay null in grid holders.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;

public class FileViewHolder  extends RecyclerView.ViewHolder {

    public ImageView preview;
    public TextView fileName;
    public FrameLayout container;
    public CheckBox checkBox;
    public TextView extension;
    public TextView fileType;
    public TextView fileSize;

    public FileViewHolder(View itemView, Context context) {
        super(itemView);
        preview = itemView.findViewById(R.id.preview);
        fileName = itemView.findViewById(R.id.fileName);
        container = itemView.findViewById(R.id.linearContainer);
        checkBox = itemView.findViewById(R.id.checkBox);
        extension = itemView.findViewById(R.id.entension);
        // The grid binder never touches fileType or fileSize, so grid holders can leave them null.
        if (ThisPCUtils.isListView(context)) {
            fileType = itemView.findViewById(R.id.filetype);
            fileSize = itemView.findViewById(R.id.fileSize);

        }
    }
}
