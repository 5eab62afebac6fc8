package app.desktop;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.jaldavia.computerfilemanager.R;

/**
 * Click handler that builds the wallpaper dialog with its default and gallery options.
 */
class OpenWallpaperOptionsListener implements View.OnClickListener {
    final DesktopAdapter owner;

    OpenWallpaperOptionsListener(DesktopAdapter desktopAdapter) {
        this.owner = desktopAdapter;
    }

    @Override
    public void onClick(View v) {
        // Stored in the adapter's pageDialog field; a new dialog is built on each click.
        this.owner.pageDialog = new Dialog(this.owner.context);
        this.owner.pageDialog.setContentView(R.layout.set_wallpaper_options);
        this.owner.pageDialog.findViewById(R.id.defaultWallpaper).setOnClickListener(new DefaultWallpaperListener(this));
        this.owner.pageDialog.findViewById(R.id.selectFromGallery).setOnClickListener(new GalleryWallpaperListener(this));
        this.owner.showDialog(this.owner.pageDialog);
        // The gravity is set after the dialog is shown.
        this.owner.pageDialog.getWindow().setGravity(Gravity.CENTER);
    }
}
