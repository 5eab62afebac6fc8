package app.desktop;

import android.view.View;

/**
 * The gallery option only calls pickWallpaperFromGallery; it doesn't dismiss dialogs itself.
 */
class GalleryWallpaperListener implements View.OnClickListener {
    final OpenWallpaperOptionsListener owner;

    GalleryWallpaperListener(OpenWallpaperOptionsListener openWallpaperOptionsListener) {
        this.owner = openWallpaperOptionsListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.owner.pickWallpaperFromGallery();
    }
}
