/*
 * Opens the wallpaper dialog: a new dialog is built into the adapter's wallpaperDialog field with
 * two rows, one handled by DefaultWallpaperListener and one by GalleryWallpaperListener, then
 * shown and centred. Both row listeners hold this object and reach the adapter through its owner
 * field.
 */
package app.desktop;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.jaldavia.computerfilemanager.R;

class OpenWallpaperOptionsListener implements View.OnClickListener {
    final DesktopAdapter owner;

    OpenWallpaperOptionsListener(DesktopAdapter desktopAdapter) {
        this.owner = desktopAdapter;
    }

    @Override
    public void onClick(View v) {
        // Stored in the adapter's wallpaperDialog field; a new dialog is built on each click.
        this.owner.wallpaperDialog = new Dialog(this.owner.context);
        this.owner.wallpaperDialog.setContentView(R.layout.set_wallpaper_options);
        this.owner.wallpaperDialog.findViewById(R.id.defaultWallpaper).setOnClickListener(new DefaultWallpaperListener(this));
        this.owner.wallpaperDialog.findViewById(R.id.selectFromGallery).setOnClickListener(new GalleryWallpaperListener(this));
        this.owner.showDialog(this.owner.wallpaperDialog);
        this.owner.wallpaperDialog.getWindow().setGravity(Gravity.CENTER);
    }
}
