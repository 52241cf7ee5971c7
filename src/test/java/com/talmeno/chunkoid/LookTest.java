/*
 * Robolectric tests for the custom wallpaper look and the blur. setUp writes an 8x8 blue PNG as
 * the blurred wallpaper file, turns custom_bg_enabled on with dim 40, and clears CustomLook's
 * static bitmap. The first test starts two screens, checks that the wallpaper and the scrim are
 * visible with alpha 0.4, then turns the setting off and resumes one screen to see both hidden.
 * The second test checks that blur turns a black-to-white edge grey while pixels far from it and
 * the alpha stay unchanged.
 */
package com.talmeno.chunkoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import org.robolectric.RuntimeEnvironment;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;
import com.talmeno.chunkoid.ui.activity.TerminalActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The custom wallpaper and scrim behind every screen, and the blur that makes the wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class LookTest {
  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // The cached bitmap is static, so without clearing it a bitmap decoded in an earlier test
    // would be shown instead of this file.
    u1.CustomLook.cachedBitmap = null;
    Bitmap wallpaper = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    wallpaper.eraseColor(Color.BLUE);
    try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "custom_wallpaper_blurred.png"))) {
      wallpaper.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // apply updates the in-memory preferences at once, so the screens started next read these
    // values.
    u1.CustomLook.getPrefs(context).edit().putBoolean("custom_bg_enabled", true).putInt("custom_bg_dim", 40).apply();
  }

  private static void assertShown(Activity activity, int wallpaperId, int scrimId) {
    ImageView wallpaper = activity.findViewById(wallpaperId);
    View scrim = activity.findViewById(scrimId);
    assertEquals(View.VISIBLE, wallpaper.getVisibility());
    assertNotNull(((BitmapDrawable) wallpaper.getDrawable()).getBitmap());
    assertEquals(View.VISIBLE, scrim.getVisibility());
    // custom_bg_dim 40 divided by 100.
    assertEquals(0.4f, scrim.getAlpha(), 0.001f);
  }

  @Test
  public void enabledWallpaperShowsBehindScreensAndGoesWhenDisabled() {
    ActivityController<PackConverterActivity> pack = Robolectric.buildActivity(PackConverterActivity.class).setup();
    assertShown(pack.get(), R.id.iv_custom_wallpaper, R.id.v_custom_scrim);
    // The terminal layout spells the same views in camelCase.
    assertShown(Robolectric.buildActivity(TerminalActivity.class).setup().get(), R.id.ivCustomWallpaper, R.id.vCustomScrim);

    u1.CustomLook.getPrefs(context).edit().putBoolean("custom_bg_enabled", false).apply();
    // Pause then resume runs onResume again, which reapplies the look with the setting now off.
    pack.pause().resume();
    assertEquals(View.GONE, pack.get().findViewById(R.id.iv_custom_wallpaper).getVisibility());
    assertEquals(View.GONE, pack.get().findViewById(R.id.v_custom_scrim).getVisibility());
  }

  @Test
  public void blurSoftensASharpEdge() {
    Bitmap sharp = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 40; x++) {
      for (int y = 0; y < 10; y++) {
        sharp.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
      }
    }
    // Radius 4 makes a window of 9. After the first row pass, pixel 19 averages 4 white pixels of
    // 9 (255 * 4 / 9 = 113) and pixel 20 averages 5 of 9 (141). Each column holds a single colour,
    // so the column passes change nothing. The second round spreads the edge further, which is why
    // the bounds are wide.
    Bitmap blurred = u1.CustomLook.blur(sharp, 4);
    assertEquals(40, blurred.getWidth());
    int left = Color.red(blurred.getPixel(19, 5));
    int right = Color.red(blurred.getPixel(20, 5));
    assertTrue("edge is grey: " + left + ", " + right, left > 40 && left < 128 && right > 128 && right < 215);
    // Two passes of radius 4 reach 8 pixels from the edge, so pixel 2 stays pure black and pixel
    // 37 stays pure white.
    assertEquals(0, Color.red(blurred.getPixel(2, 5)));
    assertEquals(255, Color.red(blurred.getPixel(37, 5)));
    assertEquals(255, Color.alpha(blurred.getPixel(19, 5)));
  }
}
