/*
 * Tests the terminal screen against a real shell. The first test lets the splash install the
 * runtime and cli.jar, then sends commands through the input field, the send button and the Enter
 * key, and waits on the output text for each reply. waitFor polls output() for up to about 60 s
 * and returns the text either way, so each caller asserts on it. The second test runs with no
 * runtime, since each Robolectric test gets fresh app directories. It checks that the error line
 * appears while plain shell commands still work.
 */
package com.talmeno.chunkoid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import com.talmeno.chunkoid.ui.activity.SplashActivity;
import com.talmeno.chunkoid.ui.activity.TerminalActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terminal runs shell and java commands on the runtime unpacked at first start. */
@RunWith(RobolectricTestRunner.class)
public class TerminalTest {

  /** Idles the main looper until the terminal output contains text (or 60 s pass) and returns the output. */
  private static String waitFor(TerminalActivity terminal, String text) throws InterruptedException {
    // Runs 6000 rounds of a 10 ms sleep and an idle, about 60 s, because the real processes answer
    // asynchronously.
    for (int i = 0; i < 6000 && !output(terminal).contains(text); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return output(terminal);
  }

  private static String output(TerminalActivity terminal) {
    return terminal.binding.tvTerminalOutput.getText().toString();
  }

  private static void type(TerminalActivity terminal, String command) {
    terminal.binding.etCommandInput.setText(command);
  }

  @Test
  public void runsCommandsOnTheInstalledRuntime() throws Exception {
    // First start: the splash unpacks the runtime and copies cli.jar, then opens the next screen.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    for (int i = 0; i < 6000 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("the splash did not finish installing", shadowOf(splash).peekNextStartedActivity());

    TerminalActivity terminal = Robolectric.buildActivity(TerminalActivity.class).setup().get();
    // The banner line ending in "v2.0" marks the end of startup output, and the ready flag is
    // checked once it appears.
    String out = waitFor(terminal, "v2.0\n");
    assertTrue(out, terminal.terminalReady);

    type(terminal, "pwd");
    terminal.binding.btnSendCommand.performClick();
    out = waitFor(terminal, terminal.getFilesDir().getAbsolutePath() + "\n");
    // The output echoes the command line before its result, and the shell starts in filesDir; the
    // input field is cleared after sending.
    assertTrue(out, out.contains("pwd\n" + terminal.getFilesDir().getAbsolutePath() + "\n"));
    assertTrue(terminal.binding.etCommandInput.getText().toString().isEmpty());

    type(terminal, "ls");
    // A key-up of Enter on the input sends the command just as the button does; ls lists filesDir,
    // where cli.jar was copied.
    terminal.binding.etCommandInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    out = waitFor(terminal, "cli.jar\n");
    assertTrue(out, out.contains("cli.jar\n"));

    // java is the runtime's: rootfs/bin comes first on PATH.
    type(terminal, "command -v java");
    terminal.binding.btnSendCommand.performClick();
    // command -v resolving to rootfs/bin/java shows that this folder comes first on PATH.
    String java = terminal.getFilesDir().getAbsolutePath() + "/rootfs/bin/java\n";
    out = waitFor(terminal, java);
    assertTrue(out, out.contains(java));

    // Clicking this view makes the terminal print cli.jar's usage line.
    terminal.binding.tvDebugChunker.performClick();
    out = waitFor(terminal, "Usage: java -jar cli.jar");
    assertTrue(out, out.contains("Usage: java -jar cli.jar"));
  }

  @Test
  public void withoutRuntimeShowsErrorLineAndShellStillRuns() throws Exception {
    TerminalActivity terminal = Robolectric.buildActivity(TerminalActivity.class).setup().get();
    // Without the runtime, the error line names the missing rootfs/bin/java path and the terminal
    // is not ready.
    String out = waitFor(terminal, "❌ 初始化失败: ");
    assertTrue(out, out.contains("❌ 初始化失败: ") && out.contains("rootfs/bin/java"));
    assertFalse(terminal.terminalReady);

    type(terminal, "nosuchcommand");
    terminal.binding.btnSendCommand.performClick();
    // The shell still answers: an unknown command yields a "not found" message.
    out = waitFor(terminal, "nosuchcommand: ");
    assertTrue(out, out.contains("nosuchcommand: ") && out.contains("not found"));
  }
}
