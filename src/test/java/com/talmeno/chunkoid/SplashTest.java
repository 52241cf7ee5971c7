/*
 * Checks the splash screen's start-up work under Robolectric. On a first start it unpacks a
 * runtime under filesDir/rootfs, copies cli.jar by way of cli.jar.tmp, then starts MainActivity
 * and finishes. waitFor pumps the main looper, advancing its clock so delayed posts run, until a
 * condition holds. openedMain peeks at the started intent without consuming it. Tests seed or
 * block files in filesDir beforehand to steer which branch runs.
 */
package com.talmeno.chunkoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import com.talmeno.chunkoid.ui.activity.MainActivity;
import com.talmeno.chunkoid.ui.activity.SplashActivity;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

  /** Runs the main looper (and its delayed posts) until the condition holds, for at most 10 s. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Each round sleeps 10 ms for background work and advances the looper clock by 100 ms, for up
    // to 1000 rounds; the final assert fails the test if the condition never held.
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    assertTrue(done.getAsBoolean());
  }

  private static boolean openedMain(SplashActivity splash) {
    Intent next = shadowOf(splash).peekNextStartedActivity();
    // peekNextStartedActivity leaves the intent in place, so the check can be repeated and the
    // first test can later build MainActivity from the same intent.
    return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
  }

  @Test
  public void firstStartUnpacksRuntimeCopiesCliJarAndOpensMain() throws Exception {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    waitFor(() -> openedMain(splash));
    File files = splash.getFilesDir();
    // The .installed marker and an executable rootfs/bin/java show the runtime was unpacked; the
    // copied jar is over 1 MiB and no temp file is left behind.
    assertTrue(new File(files, "rootfs/.installed").exists());
    assertTrue(new File(files, "rootfs/bin/java").canExecute());
    assertTrue(new File(files, "cli.jar").length() > 1024 * 1024);
    assertFalse(new File(files, "cli.jar.tmp").exists());
    assertEquals("100%", splash.loadingText.getText().toString());
    assertTrue(splash.isFinishing());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).peekNextStartedActivity()).setup().get();
    assertTrue(main.findViewById(R.id.bottom_navigation).isShown());
  }

  @Test
  public void laterStartWithRuntimeAndJarInPlaceSkipsBoth() throws Exception {
    File files = RuntimeEnvironment.getApplication().getFilesDir();
    // Seeding the marker and a jar one byte over 1 MiB sets up the already-installed case;
    // rootfs/bin never appearing and the length staying at 1048577 show that neither step ran.
    new File(files, "rootfs").mkdirs();
    new File(files, "rootfs/.installed").createNewFile();
    try (RandomAccessFile jar = new RandomAccessFile(new File(files, "cli.jar"), "rw")) {
      jar.setLength(1024 * 1024 + 1);
    }
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    waitFor(() -> openedMain(splash));
    assertFalse(new File(files, "rootfs/bin").exists());
    assertEquals(1024 * 1024 + 1, new File(files, "cli.jar").length());
  }

  @Test
  public void failedCopyShowsDialogAndContinueAnywayCopiesAgain() throws Exception {
    File files = RuntimeEnvironment.getApplication().getFilesDir();
    // A non-empty directory at cli.jar.tmp stops the copy from writing there, which is how the
    // failure path is reached.
    File blocker = new File(files, "cli.jar.tmp/blocker");
    blocker.getParentFile().mkdirs();
    blocker.createNewFile();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    waitFor(() -> ShadowDialog.getLatestDialog() != null);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The dialog cannot be cancelled, so its positive button is the only way forward.
    assertFalse(shadowOf((Dialog) dialog).isCancelable());
    assertFalse(new File(files, "cli.jar").exists());
    assertFalse(openedMain(splash));

    // The file must go before its folder, since File.delete fails on a non-empty directory; the
    // positive click then retries the copy, which now succeeds.
    blocker.delete();
    blocker.getParentFile().delete();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> openedMain(splash));
    assertTrue(new File(files, "cli.jar").length() > 1024 * 1024);
  }
}
