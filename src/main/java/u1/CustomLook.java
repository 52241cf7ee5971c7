/*
 * Reads the app's look settings from one preferences file and applies them to a screen. applyLook
 * sets the stored night mode, then shows or hides the blurred wallpaper and the scrim and sets the
 * contrast of the status-bar icons. The decoded wallpaper is held in a static field shared by
 * every screen, so it is read from disk once per process unless that field is cleared. blur makes
 * a blurred copy of a bitmap with repeated box blurs, which boxBlur applies one axis at a time.
 */
package u1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;

import com.talmeno.chunkoid.R;

import java.io.File;

/**
 * The app's preferences and custom-look helpers.
 */
public class CustomLook {
    /** The blurred wallpaper, kept after it is made or first read from disk. */
    public static Bitmap cachedBitmap;

    /** The app's one preferences file. */
    public static SharedPreferences getPrefs(Context context) {
        // Uses the same name as the default preferences file, the package name plus _preferences,
        // so values a preference screen stores there are read here too.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean isDarkMode(Context context) {
        // Masks out the night bits of uiMode, so other bits of the mode do not affect the result.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isCustomBackgroundEnabled(Context context) { return getPrefs(context).getBoolean("custom_bg_enabled", false); }

    public static boolean isExtractColorEnabled(Context context) { return getPrefs(context).getBoolean("custom_bg_extract_color", false); }

    public static Integer getContainerColor(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Returns null rather than a default when the key is absent, so a missing colour can be
        // told apart from a stored 0, which is transparent black.
        return prefs.contains("custom_bg_container_color") ? prefs.getInt("custom_bg_container_color", 0) : null;
    }

    public static int getOnContainerColor(Context context) {
        // Without a stored value, the default is white text in dark mode and black text in light
        // mode.
        return getPrefs(context).getInt("custom_bg_on_container_color", isDarkMode(context) ? Color.WHITE : Color.BLACK);
    }

    /** Per-screen look: the stored theme mode, then wallpaper, scrim and bar icons (util.prepareWindow + applyWindowStyle). */
    public static void applyLook(Activity activity) {
        applyThemeMode(activity);
        applyWallpaper(activity, activity.getWindow().getDecorView(), isDarkMode(activity));
    }

    /** Applies the stored theme_mode when it differs from the current default. */
    public static void applyThemeMode(Context context) {
        String mode = getPrefs(context).getString("theme_mode", "system");
        // Any stored value other than dark or light, including a missing one, follows the system.
        int nightMode = "dark".equals(mode) ? AppCompatDelegate.MODE_NIGHT_YES
                : "light".equals(mode) ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        // Compared first, so resuming a screen whose mode is already set leaves the global default
        // untouched.
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
    }

    /**
     * Shows the blurred wallpaper behind the content with the dim scrim over it when custom_bg_enabled
     * is on and the file exists; hides both otherwise. The terminal layout spells the ids in camelCase.
     */
    public static void applyWallpaper(Activity activity, View root, boolean dark) {
        // true gives dark icons for a light bar, so light mode passes true and dark mode passes
        // false.
        WindowCompat.getInsetsController(activity.getWindow(), root).setAppearanceLightStatusBars(!dark);
        ImageView wallpaper = root.findViewById(R.id.iv_custom_wallpaper);
        if (wallpaper == null) {
            wallpaper = root.findViewById(R.id.ivCustomWallpaper);
        }
        View scrim = root.findViewById(R.id.v_custom_scrim);
        if (scrim == null) {
            scrim = root.findViewById(R.id.vCustomScrim);
        }
        // A screen whose layout lacks either view gets only the status-bar change.
        if (wallpaper == null || scrim == null) {
            return;
        }
        File file = new File(activity.getFilesDir(), "custom_wallpaper_blurred.png");
        if (isCustomBackgroundEnabled(activity) && file.exists()) {
            if (cachedBitmap == null) {
                // Decoded once and then reused, so a new wallpaper file is picked up only after
                // cachedBitmap is set back to null.
                cachedBitmap = BitmapFactory.decodeFile(file.getPath());
            }
            wallpaper.setImageBitmap(cachedBitmap);
            wallpaper.setVisibility(View.VISIBLE);
            // custom_bg_dim is a percentage: the default 30 gives alpha 0.3, and 40 gives 0.4.
            scrim.setAlpha(getPrefs(activity).getInt("custom_bg_dim", 30) / 100f);
            scrim.setVisibility(View.VISIBLE);
        } else {
            wallpaper.setVisibility(View.GONE);
            scrim.setVisibility(View.GONE);
        }
    }

    /** Box blur of the given radius, run twice over rows and columns (close to a Gaussian). */
    public static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // The row pass writes into buffer and the column pass writes back into pixels, so after
        // each round the result is in pixels again; two rounds make four one-axis passes.
        for (int pass = 0; pass < 2; pass++) {
            // Along rows: each line is width long, pixels are 1 apart, and line starts are width
            // apart.
            boxBlur(pixels, buffer, width, height, radius, 1, width);
            // Along columns: each line is height long, pixels are width apart, and line starts are
            // 1 apart.
            boxBlur(buffer, pixels, height, width, radius, width, 1);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel with its neighbours up to radius away along one axis (lines x length, step apart). */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the sum for position 0 with indices clamped to the line, so with radius 2 the
            // window is p0, p0, p0, p1, p2; the min also keeps a radius longer than the line in
            // bounds.
            for (int k = -radius; k <= radius; k++) {
                int c = in[base + Math.min(Math.max(k, 0), length - 1) * step];
                // Alpha uses the unsigned shift, so an opaque 0xFF alpha counts as 255 and not -1.
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            int window = 2 * radius + 1;
            for (int pos = 0; pos < length; pos++) {
                // Each sum holds 2 * radius + 1 values from 0 to 255, so the truncated average
                // stays within 0 to 255 for every channel.
                out[base + pos * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                // Slides the window one step by adding the pixel entering at pos + radius + 1 and
                // dropping the one leaving at pos - radius, both clamped to the edges, so each
                // output costs the same work whatever the radius.
                int add = in[base + Math.min(pos + radius + 1, length - 1) * step];
                int drop = in[base + Math.max(pos - radius, 0) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }
}
