/*
 * Handles taps on children of the sidebar's expandable list, where only the "This PC" group acts.
 * Known folder labels open quick folders, and "Recycle Bin" opens the recycle bin with premium or
 * the premium page without it. A label matching the activity's local disk C name loads the
 * external storage root. Every path ends at return false, so the click is never reported as
 * handled.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinActivity;

class SidebarChildClickListener implements ExpandableListView.OnChildClickListener {

    final ThisPCActivity activity;

    SidebarChildClickListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        int x;
        // The group name is matched by hash first and then confirmed with equals, so a different
        // name with the same hash still ends up as -1.
        String xx = activity.groupNames.get(groupPosition);
        x = xx.hashCode();
        switch (x) {
            case 318758549:
                if (xx.equals("This PC")) {
                    x = 0;
                    break;
                }
            // default falls into case -1, so every name except the confirmed group maps to -1 and
            // reaches return false.
            default:
            case -1:x = -1;break;
        }
        switch (x) {
            case 0:
                // x is reused: the child label becomes an index from 0 to 5 for the next switch,
                // or -1 for any other label; matching is case-sensitive, so "Music" gives 3.
                x = -1; //reset x
                String folder = activity.childItemsMap.get(activity.groupNames.get(groupPosition)).get(childPosition);
                switch (folder){
                    case "Documents":x=0;break;
                    case "Downloads":x=1;break;
                    case "Recycle Bin":x=2;break;
                    case "Music":x=3;break;
                    case "Pictures":x=4;break;
                    case "Videos":x=5;break;
                    default:x=-1;break;
                }
                switch (x) {
                    case 0:
                        activity.openQuickFolder("Documents");// Documents Folder
                        break;
                    case 1:
                        activity.openQuickFolder("Downloads"); // Downloads Folder
                        break;
                    case 2: // Recycle Bin
                        // Recycle Bin needs premium: with it the activity starts
                        // RecycleBinActivity, and without it ExternalLinkHelper opens the premium
                        // page.
                        if (PremiumPrefs.hasPremium(activity.activityContext)) {
                            activity.startActivity(new Intent(activity.activityContext, RecycleBinActivity.class));
                        } else {
                            ExternalLinkHelper.openPremiumPage(activity.activityContext);
                        }
                        break;
                    case 3:
                        activity.openQuickFolder("Music"); // Music Folder
                        break;
                    case 4:
                        activity.openQuickFolder("Pictures");// Pictures Folder
                        break;
                    case 5:
                        activity.openQuickFolder("Videos");// Video Folder
                        break;

                    default:
                        // Any other label is compared case-insensitively with the activity's local
                        // disk names; a match with the C name plays the click sound and loads the
                        // external storage directory.
                        if (activity.childItemsMap.get(activity.groupNames.get(groupPosition)).get(childPosition).equalsIgnoreCase(activity.localDiskCName())) {
                            ThisPCUtils.playClickSound(activity);
                            activity.loadFolder(Environment.getExternalStorageDirectory().toString());
                        } else if (activity.childItemsMap.get(activity.groupNames.get(groupPosition)).get(childPosition).equalsIgnoreCase(activity.localDiskDName())) {

                        } else if (activity.childItemsMap.get(activity.groupNames.get(groupPosition)).get(childPosition).equalsIgnoreCase(activity.localDiskEName())) {

                        }
                        break;
                }
            // The inner switch never returns, so every handled child falls through here and also
            // returns false.
            default:
                return false;
        }

    }
}
