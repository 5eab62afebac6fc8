// Host shim for the tests: Robolectric 4.18.1's ShadowWallpaperManager names this class, which only
// Android 16 has; on SDK 35 WallpaperManager cannot load without it. It is never used otherwise.
package android.app.wallpaper;

/**
 * Has no members, since only the class's presence matters to the loader.
 */
public final class WallpaperDescription {
}
