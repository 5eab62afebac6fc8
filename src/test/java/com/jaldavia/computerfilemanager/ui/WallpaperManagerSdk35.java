package com.jaldavia.computerfilemanager.ui;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper classes that sdk 35
 * lacks, so WallpaperManager cannot even load under it. This empty shadow stands in its place: the
 * real WallpaperManager runs, on a host that has no wallpaper service.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerSdk35 {
}
