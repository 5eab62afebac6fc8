/*
 * Opens the desktop view-options dialog. It builds a new dialog into the adapter's viewDialog
 * field, marks the current icon size with the accent colour and a visible check image, shows or
 * hides the checks for auto-arrange and icon visibility from WallpaperPreferences, then attaches
 * one listener per row. Those listeners take this object as owner, so they reach the adapter and
 * its dialogs through it.
 */
package app.desktop;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

class OpenDesktopOptionsListener implements View.OnClickListener {
    final DesktopAdapter owner;

    OpenDesktopOptionsListener(DesktopAdapter desktopAdapter) {
        this.owner = desktopAdapter;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click and stored in the adapter's viewDialog field,
        // replacing any earlier reference.
        this.owner.viewDialog = new Dialog(this.owner.context);
        // The content view must be set first, since every lookup below searches this layout.
        this.owner.viewDialog.setContentView(R.layout.view_desktop_options);
        // Sizes are compared exactly as floats: only 56, 48 and 32 match a row, as large, medium
        // and small.
        float iconSize = WallpaperPreferences.getDesktopIconSize(this.owner.context);
        // Example: a stored size of 48.0 highlights the medium row and shows only its check; a
        // size such as 40.0 matches no branch and leaves all three rows as the layout set them.
        if (iconSize == 56.0f) {
            ((TextView) this.owner.viewDialog.findViewById(R.id.largeIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
            ((TextView) this.owner.viewDialog.findViewById(R.id.mediumIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
            ((TextView) this.owner.viewDialog.findViewById(R.id.smallIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
            // INVISIBLE rather than GONE keeps each hidden check's space in the layout.
            this.owner.viewDialog.findViewById(R.id.largeIconsViewSelectedIV).setVisibility(View.VISIBLE);
            this.owner.viewDialog.findViewById(R.id.mediumIconsViewSelectedIV).setVisibility(View.INVISIBLE);
            this.owner.viewDialog.findViewById(R.id.smallIconsViewSelectedIV).setVisibility(View.INVISIBLE);
        } else if (iconSize == 48.0f) {
            ((TextView) this.owner.viewDialog.findViewById(R.id.largeIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
            ((TextView) this.owner.viewDialog.findViewById(R.id.mediumIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
            ((TextView) this.owner.viewDialog.findViewById(R.id.smallIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
            this.owner.viewDialog.findViewById(R.id.largeIconsViewSelectedIV).setVisibility(View.INVISIBLE);
            this.owner.viewDialog.findViewById(R.id.mediumIconsViewSelectedIV).setVisibility(View.VISIBLE);
            this.owner.viewDialog.findViewById(R.id.smallIconsViewSelectedIV).setVisibility(View.INVISIBLE);
        } else if (iconSize == 32.0f) {
            ((TextView) this.owner.viewDialog.findViewById(R.id.largeIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
            ((TextView) this.owner.viewDialog.findViewById(R.id.mediumIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
            ((TextView) this.owner.viewDialog.findViewById(R.id.smallIconsView)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
            this.owner.viewDialog.findViewById(R.id.largeIconsViewSelectedIV).setVisibility(View.INVISIBLE);
            this.owner.viewDialog.findViewById(R.id.mediumIconsViewSelectedIV).setVisibility(View.INVISIBLE);
            this.owner.viewDialog.findViewById(R.id.smallIconsViewSelectedIV).setVisibility(View.VISIBLE);
        }
        // The check reflects the stored flag as it is at the moment the dialog opens.
        if (WallpaperPreferences.isAutoArrangeDesktopIcons(this.owner.context)) {
            this.owner.viewDialog.findViewById(R.id.autoArrangeIconsSelectedIV).setVisibility(View.VISIBLE);
        } else {
            this.owner.viewDialog.findViewById(R.id.autoArrangeIconsSelectedIV).setVisibility(View.INVISIBLE);
        }
        // Likewise for desktop-icon visibility, which IconLongClickListener also reads to decide
        // whether a long press acts.
        if (WallpaperPreferences.isDesktopIconsVisible(this.owner.context)) {
            this.owner.viewDialog.findViewById(R.id.showDesktopIconsSelectedIV).setVisibility(View.VISIBLE);
        } else {
            this.owner.viewDialog.findViewById(R.id.showDesktopIconsSelectedIV).setVisibility(View.INVISIBLE);
        }
        // Each row gets its own listener holding this object; the two toggles attach to the
        // autoArrangeIcons and showDesktopIcons rows, not to their check images.
        this.owner.viewDialog.findViewById(R.id.largeIconsView).setOnClickListener(new LargeIconListener(this));
        this.owner.viewDialog.findViewById(R.id.mediumIconsView).setOnClickListener(new MediumIconListener(this));
        this.owner.viewDialog.findViewById(R.id.smallIconsView).setOnClickListener(new SmallIconListener(this));
        this.owner.viewDialog.findViewById(R.id.autoArrangeIcons).setOnClickListener(new ToggleAutoArrangeListener(this));
        this.owner.viewDialog.findViewById(R.id.showDesktopIcons).setOnClickListener(new ToggleDesktopIconsListener(this));
        // Shown through the adapter's showDialog; the window gravity is set to centre after that
        // call.
        this.owner.showDialog(this.owner.viewDialog);
        this.owner.viewDialog.getWindow().setGravity(Gravity.CENTER);
    }
}
