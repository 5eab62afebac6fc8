/*
 * Default-wallpaper row: asks WallpaperManager for the current system wallpaper drawable and hands
 * it to the launcher, falling back to a solid blue_500 colour if reading it throws. On either path
 * it then records "default" as the wallpaper path and closes the dialogs.
 */
package app.desktop;

import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

class DefaultWallpaperListener implements View.OnClickListener {
    final OpenWallpaperOptionsListener owner;

    DefaultWallpaperListener(OpenWallpaperOptionsListener openWallpaperOptionsListener) {
        this.owner = openWallpaperOptionsListener;
    }

    @Override
    public void onClick(View v) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.owner.owner.context);
        // Any exception from reading the wallpaper drawable selects the colour fallback in the
        // catch instead of escaping the click.
        try {
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();
            ((LauncherActivity) this.owner.owner.context).setWallpaperDrawable(wallpaperDrawable);
        } catch (Exception e) {
            ((LauncherActivity) this.owner.owner.context).setWallpaperDrawable(new ColorDrawable(this.owner.owner.context.getResources().getColor(R.color.blue_500)));
        }
        // Runs on both paths, after the wallpaper has been set. The next start shows it too.
        WallpaperPreferences.setWallpaperPath(this.owner.owner.context, "default");
        this.owner.owner.dismissDialogs();
    }
}
