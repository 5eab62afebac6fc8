package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final RecycleBinActivity activity;

    ChildClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String str = (String) activity.groupTitles.get(groupPosition);
        // isNotThisPC is 0 exactly when the group title is "This PC". Clicks in other groups do
        // nothing.
        int isNotThisPC = !str.equals("This PC") ? -1 : 0;
        if (isNotThisPC == 0) {
            // The "Recycle Bin" child is ignored. Other children open with the item text passed as
            // both arguments.
            if (!((String) ((List) activity.childItems.get(activity.groupTitles.get(groupPosition))).get(childPosition)).equals("Recycle Bin")) {
                activity.openThisPCWithType((String) ((List) activity.childItems.get(activity.groupTitles.get(groupPosition))).get(childPosition), (String) ((List) activity.childItems.get(activity.groupTitles.get(groupPosition))).get(childPosition));
            }
        }
        return false;
    }
}
