package android.app.wallpaper;

/**
 * Host gap, not the app's: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class,
 * which android-all 15 lacks, so WallpaperManager fails to load without it. Nothing uses it.
 */
public class WallpaperDescription {
}
