/*
 * Handles taps on navigation list items: the group title is found by index in groupTitles and the
 * item's label by that title in childItems. Only items under "This PC" act, and a "Recycle Bin"
 * item is ignored; any other label is passed as both arguments to openThisPCWithType. Returning
 * false leaves the click unconsumed.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final RecycleBinActivity activity;

    ChildClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String groupTitle = activity.groupTitles.get(groupPosition);
        // Clicks in groups other than "This PC" do nothing.
        if (groupTitle.equals("This PC")) {
            if (!activity.childItems.get(activity.groupTitles.get(groupPosition)).get(childPosition).equals("Recycle Bin")) {
                activity.openThisPCWithType(activity.childItems.get(activity.groupTitles.get(groupPosition)).get(childPosition), activity.childItems.get(activity.groupTitles.get(groupPosition)).get(childPosition));
            }
        }
        return false;
    }
}
