/*
 * Coroutine body that turns an image picked by content Uri into a custom wallpaper and a matching
 * color scheme. It decodes the image, caps its size and saves it, then picks a color from a
 * Palette. From that color it derives primary, on-primary and container colors for light or dark
 * mode and stores them in preferences. Finally it saves a blurred quarter-size copy and caches it
 * in u1.CustomLook.cachedBitmap. The result is Boolean.TRUE on success, or Boolean.FALSE when the
 * stream or bitmap is missing or an Exception is thrown.
 */
package app.wallpaper;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Kotlin SuspendLambda of arity 2; create copies context and uri into each new instance.
 */
public final class WallpaperProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;

    public WallpaperProcessor(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WallpaperProcessor) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WallpaperProcessor(this.context, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        try {
            InputStream input = this.context.getContentResolver().openInputStream(this.uri);
            // A null stream is treated as a failure, like an image that fails to decode.
            if (input == null) {
                return Boolean.FALSE;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            if (bitmap == null) {
                return Boolean.FALSE;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // downscale so that the longer side is at most 1920 px
            float scale = (width > 1920 || height > 1920) ? 1920f / Math.max(width, height) : 1.0f;
            // Example: 4000x3000 gives scale 0.48, so the bitmap becomes 1920x1440.
            if (scale < 1.0f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
            }
            Intrinsics.checkNotNull(bitmap);
            // Uses a fixed file name, so each run overwrites the previous wallpaper.
            File file = new File(this.context.getFilesDir(), "custom_wallpaper.png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // closeFinally closes the stream on both paths and, on error, keeps the compress
                // failure as the thrown exception.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            Palette palette = new Palette.Builder(bitmap).generate();
            // isDark decides both the swatch order and the lightness values used below.
            boolean isDark = u1.CustomLook.isDarkMode(this.context);
            // prefer a swatch that suits the theme, then the dominant one
            Palette.Swatch swatch = palette.getDominantSwatch();
            if (isDark) {
                // Dark mode tries VIBRANT then LIGHT_VIBRANT, and light mode tries DARK_VIBRANT then
                // VIBRANT. Both fall back to the dominant swatch, then MUTED.
                Palette.Swatch preferredSwatch = palette.getSwatchForTarget(Target.VIBRANT);
                if (preferredSwatch == null && (preferredSwatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)) == null) {
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(Target.MUTED);
                    }
                } else {
                    swatch = preferredSwatch;
                }
            } else {
                Palette.Swatch preferredSwatch = palette.getSwatchForTarget(Target.DARK_VIBRANT);
                if (preferredSwatch == null && (preferredSwatch = palette.getSwatchForTarget(Target.VIBRANT)) == null) {
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(Target.MUTED);
                    }
                } else {
                    swatch = preferredSwatch;
                }
            }
            // Falls back to a resource color only when no swatch at all was found.
            final int color = swatch != null ? swatch.getRgb() : ContextCompat.getColor(this.context, 2131034841);
            final float[] hsl = new float[3];
            ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), hsl);
            // Saturation is held within 0.4 to 0.7 so dull images still give some color and very
            // vivid ones are toned down.
            hsl[1] = RangesKt.coerceIn(hsl[1], 0.4f, 0.7f);
            int primaryColor;
            int onPrimaryColor;
            int containerColor;
            // Dark mode gives a light primary on a fixed dark on-primary and a dark, less
            // saturated container. Example: saturation 0.6 becomes 0.6 * 0.75 = 0.45, which is
            // inside 0.2 to 0.5; in light mode 0.6 * 0.6 = 0.36, inside 0.15 to 0.4.
            if (isDark) {
                hsl[2] = 0.78f;
                primaryColor = ColorUtils.HSLToColor(hsl);
                onPrimaryColor = Color.parseColor("#0A1424");
                // hsl is reused, so the primary color must be computed before lightness and
                // saturation are overwritten for the container.
                hsl[2] = 0.26f;
                hsl[1] = RangesKt.coerceIn(hsl[1] * 0.75f, 0.2f, 0.5f);
                containerColor = ColorUtils.HSLToColor(hsl);
            } else {
                hsl[2] = 0.38f;
                primaryColor = ColorUtils.HSLToColor(hsl);
                hsl[2] = 0.9f;
                hsl[1] = RangesKt.coerceIn(hsl[1] * 0.6f, 0.15f, 0.4f);
                containerColor = ColorUtils.HSLToColor(hsl);
                onPrimaryColor = Color.WHITE;
            }
            SharedPreferences prefs = u1.CustomLook.getPrefs(this.context);
            // The on-container color reuses primaryColor; apply saves in the background without
            // blocking.
            prefs.edit().putInt("custom_bg_primary_color", primaryColor).putInt("custom_bg_on_primary_color", onPrimaryColor).putInt("custom_bg_container_color", containerColor).putInt("custom_bg_on_container_color", primaryColor).apply();
            // The stored blur defaults to 15 and is clamped to 5 to 40.
            int blurRadius = RangesKt.coerceIn(prefs.getInt("custom_bg_blur", 15), 5, 40);
            // Blurring a quarter-size copy cuts the work; Math.max keeps each side at least 1 px.
            // Example: 1920x1440 becomes 480x360, and a 3 px side would otherwise become 0.
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 4), Math.max(1, bitmap.getHeight() / 4), true);
            Intrinsics.checkNotNullExpressionValue(small, "createScaledBitmap(...)");
            Bitmap blurred = u1.CustomLook.blur(small, blurRadius);
            File file2 = new File(this.context.getFilesDir(), "custom_wallpaper_blurred.png");
            FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
            try {
                blurred.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream2);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream2, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream2, null);
            // The cache is set only after the blurred file is written, so a failed write leaves
            // the previous cached bitmap.
            u1.CustomLook.cachedBitmap = blurred;
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
