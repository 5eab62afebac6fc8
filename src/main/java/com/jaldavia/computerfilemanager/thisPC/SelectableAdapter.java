package com.jaldavia.computerfilemanager.thisPC;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection is kept as a SparseBooleanArray keyed by adapter position, separate from the item
 * data.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    // Selected positions
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    private ArrayList<Uri> selectedUris = new ArrayList<>();

    /**
     * Indicates if the item at position position is selected
     * @param position Position of the item to check
     * @return true if the item is selected, false otherwise
     */
    public boolean isSelected(final int position) {
        // This tests whether the key is present, not its stored value; only selected positions
        // are stored.
        return getSelectedPositions().contains(position);
    }

    /**
     * Selects the items at positions 0 to number - 1
     */
    public void selectFirst(final int number) {
        for (int i=0;i<number;++i){
            selectedPositions.delete(i);
            selectedPositions.put(i, true);
            notifyItemChanged(i);
        }

    }

    /**
     * Toggle the selection status of the item at a given position
     * @param position Position of the item to toggle the selection status for
     */
    public void toggleSelection(final int position) {
        // Deselecting removes the key instead of storing false, so getSelectedCount drops.
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position);
        } else {
            selectedPositions.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Deselects the items at positions 0 to number - 1; their entries leave the array
     */
    public void deselectFirst(final int number) {
        for(int i=0;i<number;++i){
            selectedPositions.delete(i);
            notifyItemChanged(i);
        }

    }

    /**
     * Redraws every item after InvertSelectionListener has toggled each position through the
     * activity; the inversion itself happens there, so nothing is toggled here.
     */
    public void invertSelection() {
        notifyDataSetChanged();
    }

    /**
     * Clear the selection status for all items
     */
    public void clearSelections() {
        selectedPositions.clear();

        notifyDataSetChanged();
    }

    /**
     * This counts keys, one for each selected position.
     */
    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * Indicates the list of selected items
     * @return List of selected items ids
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> items =
                new ArrayList<>(selectedPositions.size());
        // SparseBooleanArray keeps keys in ascending order, so the list is sorted by position.
        for (int i = 0; i < selectedPositions.size(); i++) {
            items.add(selectedPositions.keyAt(i));
        }

        return items;
    }

}
