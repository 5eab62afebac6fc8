/*
 * Binds a list of Files to a RecyclerView, as list rows or grid tiles depending on
 * ThisPCUtils.isListView. Selection is kept by SelectableAdapter as positions. Binding reads those
 * positions to tint the row and show its checkbox, and getSelectedFiles maps them back to File
 * objects. Each bind attaches fresh click and long-click listeners carrying the row's position and
 * file.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.io.File;
import java.util.ArrayList;

/*
 * RecyclerView adapter for files with highlighting of selected items,
 * shown as list or grid.
 */
public class FileListAdapter extends SelectableAdapter<FileViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created.
     */
    RecyclerView recyclerView;
    boolean listLayout = false;
    Activity activity;
    /**
     * Stored by reference and returned as-is by getFiles; selected positions index into this same
     * list.
     */
    ArrayList<File> files;

    public FileListAdapter( Activity activity, ArrayList<File> files) {
        this.activity=activity;
        this.files=files;
    }



    public ArrayList<File> getFiles() {
        return files;
    }

    //returns the selected files as a separate list

    public ArrayList<File> getSelectedFiles() {
        UiUtils.noOp("getSelectedItemss","START");
        ArrayList<File> selectedFiles = new ArrayList<>();
        // Positions come back in ascending order from the SparseBooleanArray, so the files keep
        // list order. A position at or beyond files.size() throws.
        for (int i = 0; i < getSelectedCount(); i++) {
            UiUtils.noOp("getSelectedItemss=",files.get(getSelectedPositions().get(i)).toString());
            selectedFiles.add(files.get(getSelectedPositions().get(i)));
        }
        return selectedFiles;
    }




    @Override
    public void onBindViewHolder(final FileViewHolder holder, final int position) {
        // Clears the old preview first, so a recycled view does not show the previous file while
        // the new image loads.
        holder.preview.setImageDrawable(null);
        final File file = files.get(position);
        holder.fileName.setText(file.getName());

        // Highlight the item if it's selected
        if (getSelectedPositions().contains(position)) {
            // #20000000 is black at alpha 0x20, a light grey tint over the row.
            holder.container.setBackgroundColor(Color.parseColor("#20000000"));
            holder.checkBox.setChecked(true);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);

        }


        // List binding writes fileType and fileSize, which FileViewHolder looks up only if list
        // view was on when the holder was created.
        if (ThisPCUtils.isListView(activity)) {
            FileItemBinder.setListPreview(holder,file,activity);
        } else {
            FileItemBinder.setGridPreview(holder,file,activity);
        }
        // The listeners are replaced on every bind, so they always carry the position currently
        // bound to this view.
        holder.itemView.setOnClickListener(new ItemClickListener(this,position,file));
       holder.itemView.setOnLongClickListener(new ItemLongClickListener(this,position,file));
    }


    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is assumed to be the RecyclerView itself.
        recyclerView = (RecyclerView) parent;
        FileViewHolder viewHolder;
        // The row layout follows the stored list or grid choice.
        if (ThisPCUtils.isListView(activity)) {
            View storageView = LayoutInflater.from(activity).inflate(R.layout.single_list_view_file_manager, parent, false);

            viewHolder = new FileViewHolder(storageView,activity);
        } else {
            View storageView = LayoutInflater.from(activity).inflate(R.layout.single_grid_view_file_manager, parent, false);

            viewHolder = new FileViewHolder(storageView,activity);
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }





}
