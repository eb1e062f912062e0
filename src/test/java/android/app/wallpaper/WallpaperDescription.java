package android.app.wallpaper;

/** Robolectric's wallpaper shadow names this class of a later SDK; it is empty here. */
public final class WallpaperDescription {
}
