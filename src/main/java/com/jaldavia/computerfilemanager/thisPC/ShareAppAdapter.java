/*
 * Fills the share chooser's RecyclerView with one row per ResolveInfo, showing each app's label
 * and icon. Each row gets an AppChooserClickListener built with this adapter and the row's
 * position. The dialog, intent, activity and multiple flag are stored in package-private fields,
 * so other classes in this package can read them from the adapter.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.util.List;

public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.ShareViewHolder> {

    Dialog dialog;
    Intent intent;
    AppCompatActivity activity;
    PackageManager packageManager;
    List<ResolveInfo> resolveInfos;
    /**
     * Set by the caller when the intent carries several files. This class stores the flag but does
     * not read it.
     */
    boolean multiple;

    public ShareAppAdapter(AppCompatActivity activity, Dialog dialog, Intent intent, PackageManager packageManager, List<ResolveInfo> resolveInfos, boolean multiple) {
        this.dialog = dialog;
        this.intent = intent;
        this.activity = activity;
        this.packageManager = packageManager;
        this.resolveInfos = resolveInfos;
        this.multiple = multiple;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder shareViewHolder, final int i) {

        // loadLabel and loadIcon query the PackageManager on every bind, and nothing is cached
        // between binds.
        shareViewHolder.labelView.setText(resolveInfos.get(i).loadLabel(packageManager));

        UiUtils.loadImage(activity, resolveInfos.get(i).loadIcon(packageManager), shareViewHolder.iconView);

        // A new listener is created on each bind and carries the position i, so a recycled row
        // leads to the app it currently shows.
        shareViewHolder.itemView.setOnClickListener(new AppChooserClickListener(this, i));
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView adds the row to itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_share_single_row, viewGroup, false);


        return new ShareViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The list reference is kept as passed in, so it must not change unless the adapter is
        // notified.
        return resolveInfos.size();
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {

        TextView labelView;
        ImageView iconView;
        public ShareViewHolder(View itemView) {
            super(itemView);

            // The row layout must contain a TextView with id label and an ImageView with id icon,
            // or these casts fail.
            labelView = (TextView) itemView.findViewById(R.id.label);
            iconView = (ImageView) itemView.findViewById(R.id.icon);


        }

    }


}
