package app.wallpaper;

import E1.n_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import h0.d_2;
import h0.f_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import m1.h_2;

import o1.e_2;

import q1.g_2;

import v1.p_2;

/**
 * Coroutine body that imports a picked image as the custom wallpaper and derives theme colors from
 * it. It resolves to TRUE on success and FALSE on any failure.
 */
public final class WallpaperProcessor extends g_2 implements p_2 {
    public final Context $context;
    public final Uri $uri;

    public WallpaperProcessor(Context context, Uri uri, e_2 continuation) {
        this.$context = context;
        this.$uri = uri;
        super(continuation);
    }

    @Override
    public final Object c(Object coroutineScope, Object continuation) {
        // Creates a fresh instance for this continuation, then runs its body.
        return ((WallpaperProcessor) g((n_2) coroutineScope, (e_2) continuation)).j(h_2.a);
    }

    @Override
    public final e_2 g(Object obj, e_2 continuation) {
        // Each invocation gets its own instance carrying the same context and uri.
        return new WallpaperProcessor(this.$context, this.$uri, continuation);
    }

    @Override
    public final Object j(Object obj) {
        u1.a_2.s2(obj);
        try {
            InputStream inputStreamOpenInputStream = this.$context.getContentResolver().openInputStream(this.$uri);
            // A null stream from the resolver is reported as failure, not thrown.
            if (inputStreamOpenInputStream == null) {
                return Boolean.FALSE;
            }
            Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpenInputStream);
            inputStreamOpenInputStream.close();
            // The stream is already closed here; a null bitmap means the data could not be
            // decoded.
            if (bitmapDecodeStream == null) {
                return Boolean.FALSE;
            }
            int width = bitmapDecodeStream.getWidth();
            int height = bitmapDecodeStream.getHeight();
            // downscale so that the longer side is at most 1920 px
            float fMin = (width > 1920 || height > 1920) ? (float) 1920 / Math.max(width, height) : 1.0f;
            // Example: 4000x3000 gives fMin 0.48, so the bitmap becomes 1920x1440.
            if (fMin < 1.0f) {
                bitmapDecodeStream = Bitmap.createScaledBitmap(bitmapDecodeStream, (int) (width * fMin), (int) (height * fMin), true);
            }
            u1.a_2.v(bitmapDecodeStream);
            // Overwrites any earlier wallpaper at this fixed path in app-private storage.
            File file = new File(this.$context.getFilesDir(), "custom_wallpaper.png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmapDecodeStream.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            } catch (Throwable th) {
                u1.a_2.C(fileOutputStream, th);
                throw th;
            }
            u1.a_2.C(fileOutputStream, null);
            // The palette comes from the possibly downscaled bitmap, at most 1920 px on a side.
            f_2 palette = new d_2(bitmapDecodeStream).a();
            boolean zIsDarkMode = u1.a_2.isDarkMode(this.$context);
            // prefer a swatch that suits the theme, then the dominant one
            h0.e_2 swatch = palette.d;
            if (zIsDarkMode) {
                // Dark mode tries g_2.e then g_2.d, and light mode tries g_2.f then g_2.e. Both
                // fall back to palette.d, then g_2.h.
                h0.e_2 preferredSwatch = palette.a(h0.g_2.e);
                if (preferredSwatch == null && (preferredSwatch = palette.a(h0.g_2.d)) == null) {
                    if (swatch == null) {
                        swatch = palette.a(h0.g_2.h);
                    }
                } else {
                    swatch = preferredSwatch;
                }
            } else {
                h0.e_2 preferredSwatch = palette.a(h0.g_2.f);
                if (preferredSwatch == null && (preferredSwatch = palette.a(h0.g_2.e)) == null) {
                    if (swatch == null) {
                        swatch = palette.a(h0.g_2.h);
                    }
                } else {
                    swatch = preferredSwatch;
                }
            }
            // With no swatch at all, a fixed color resource is used.
            final int color = swatch != null ? swatch.d : C.b_2.a(this.$context, 2131034841);
            final float[] hsl = new float[3];
            ThreadLocal threadLocal = E.a_2.a;
            E.a_2.b(Color.red(color), Color.green(color), Color.blue(color), hsl);
            hsl[1] = u1.a_2.E(hsl[1], 0.4f, 0.7f);
            int primaryColor;
            int onPrimaryColor;
            int containerColor;
            if (zIsDarkMode) {
                // Dark theme pairs a light primary (lightness 0.78) with a dark container (0.26).
                // The light theme inverts this with 0.38 and 0.9.
                hsl[2] = 0.78f;
                primaryColor = E.a_2.a(hsl);
                onPrimaryColor = Color.parseColor("#0A1424");
                hsl[2] = 0.26f;
                hsl[1] = u1.a_2.E(hsl[1] * 0.75f, 0.2f, 0.5f);
                containerColor = E.a_2.a(hsl);
            } else {
                hsl[2] = 0.38f;
                primaryColor = E.a_2.a(hsl);
                hsl[2] = 0.9f;
                hsl[1] = u1.a_2.E(hsl[1] * 0.6f, 0.15f, 0.4f);
                containerColor = E.a_2.a(hsl);
                // -1 is 0xFFFFFFFF, opaque white, used on the primary color.
                onPrimaryColor = -1;
            }
            SharedPreferences prefs = u1.a_2.getPrefs(this.$context);
            // The on-container color reuses the primary color.
            prefs.edit().putInt("custom_bg_primary_color", primaryColor).putInt("custom_bg_on_primary_color", onPrimaryColor).putInt("custom_bg_container_color", containerColor).putInt("custom_bg_on_container_color", primaryColor).apply();
            // The stored blur setting defaults to 15.
            int iClamp = u1.a_2.F(prefs.getInt("custom_bg_blur", 15), 5, 40);
            // Blur runs on a quarter-size copy. Math.max keeps each side at least 1 px, so a 3 px
            // wide image does not become 0.
            Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmapDecodeStream, Math.max(1, bitmapDecodeStream.getWidth() / 4), Math.max(1, bitmapDecodeStream.getHeight() / 4), true);
            u1.a_2.x(bitmapCreateScaledBitmap, "createScaledBitmap(...)");
            Bitmap bitmapBlur = u1.a_2.blur(bitmapCreateScaledBitmap, iClamp);
            File file2 = new File(this.$context.getFilesDir(), "custom_wallpaper_blurred.png");
            FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
            try {
                bitmapBlur.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream2);
            } catch (Throwable th) {
                u1.a_2.C(fileOutputStream2, th);
                throw th;
            }
            u1.a_2.C(fileOutputStream2, null);
            // The blurred bitmap is kept in memory as well as written to disk.
            u1.a_2.cachedBitmap = bitmapBlur;
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
