/*
 * Runs the app from its splash screen and saves a PNG of it and of the screen the splash starts
 * next. The splash is shown and captured at once. The main looper is then pumped for up to about
 * 30 s until the splash starts another activity. That activity's class is loaded from the intent,
 * built with the same intent, shown, idled once and captured in turn.
 */
package com.talmeno.chunkoid;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.talmeno.chunkoid.ui.activity.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app from its launcher activity under Robolectric, follows the screens it
 * opens (first start: the runtime and cli.jar are unpacked) and saves target/screenshots/<screen>.png of each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
    save(activity);
    Intent next = null;
    for (int i = 0; i < 3000 && next == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      // getNextStartedActivity consumes the intent, so the loop stops on the first one it sees.
      next = shadowOf(activity).getNextStartedActivity();
    }
    assertNotNull("the splash screen did not open the next screen", next);
    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> main = Robolectric.buildActivity(type, next).setup().visible();
    shadowOf(Looper.getMainLooper()).idle();
    save(main.get());
  }

  private static void save(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    // Native graphics mode makes draw produce real pixels; at the configured 411dp width and
    // xxhdpi's factor of 3, the display is 1233 px wide.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and the activity's simple name keeps the two
    // screenshots apart.
    File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
    out.getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("screenshot: " + out.getAbsolutePath());
  }
}
