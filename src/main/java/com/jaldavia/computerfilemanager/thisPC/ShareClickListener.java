package com.jaldavia.computerfilemanager.thisPC;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares the selected files (the ribbon enables Share only when no folder is selected) through
 * the app's own chooser: one file as ACTION_SEND, several as ACTION_SEND_MULTIPLE.
 */
class ShareClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    ShareClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : activity.selectedFiles) {
            uris.add(FileOpener.getFileUri(activity, file.getAbsolutePath()));
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ThisPCUtils.showShareDialog(activity, intent, uris.size() > 1);
    }
}
