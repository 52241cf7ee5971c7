/*
 * Hosts a terminal screen: onCreate wires the send button, the toolbar labels and the input
 * field's keys to listeners, builds the executor over the app's files directory and starts a
 * TerminalTask on a background thread. A typed command goes through runCommand, which echoes it
 * into the output view and passes it to executeCommand, which starts a fresh thread with a
 * CommandRunnable for every command. The append, scroll and insert methods touch views, which
 * Android allows only on the main thread. runJava and runShell both hand the command to the same
 * executor and block until the process ends.
 */
package com.talmeno.chunkoid.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.talmeno.chunkoid.databinding.ActivityTerminalBinding;

import java.io.IOException;
import java.util.Arrays;

import activitytasks.CommandRunnable;
import activitytasks.TerminalClickListener;
import activitytasks.TerminalKeyListener;
import activitytasks.TerminalTask;

import termux.TermuxExecutor;

public final class TerminalActivity extends AppCompatActivity {

    public ActivityTerminalBinding binding;
    public TermuxExecutor termuxExecutor;
    public boolean terminalReady;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTerminalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each view gets its own TerminalClickListener, told apart by the index passed with it.
        binding.btnSendCommand.setOnClickListener(new TerminalClickListener(this, 0));
        binding.tvExit.setOnClickListener(new TerminalClickListener(this, 1));
        binding.tvClear.setOnClickListener(new TerminalClickListener(this, 2));
        binding.tvDebugJdk.setOnClickListener(new TerminalClickListener(this, 3));
        binding.tvDebugChunker.setOnClickListener(new TerminalClickListener(this, 4));
        binding.tvSymbolDash.setOnClickListener(new TerminalClickListener(this, 5));
        binding.tvSymbolSlash.setOnClickListener(new TerminalClickListener(this, 6));
        binding.etCommandInput.setOnKeyListener(new TerminalKeyListener(this));

        // Created before the thread below is started, so termuxExecutor is already set when that
        // thread runs.
        termuxExecutor = new TermuxExecutor(this);
        new Thread(new TerminalTask(this, 0)).start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applied on every resume, not only at creation, so a wallpaper or theme change made on
        // another screen shows when coming back here.
        u1.CustomLook.applyLook(this);
    }

    /** Echoes the typed command after the prompt, clears the field and runs the command. */
    public final void runCommand() {
        // trim drops leading and trailing spaces, so an input of only spaces runs as an empty
        // command.
        String command = binding.etCommandInput.getText().toString().trim();
        // With a prompt of "$" and the input "ls", the output gets "$ ls" followed by a newline.
        appendText(binding.tvTerminalPrompt.getText() + " " + command + "\n");
        binding.etCommandInput.setText("");
        executeCommand(command);
    }

    public final void executeCommand(String command) {
        new Thread(new CommandRunnable(command, this, 0)).start();
    }

    public final void appendText(String text) {
        binding.tvTerminalOutput.append(text);
    }

    public final void appendColoredText(String text, int color) {
        SpannableString span = new SpannableString(text);
        // The span runs from 0 to the text's length and is exclusive at both ends, so text
        // appended after it does not take on the colour.
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTerminalOutput.append(span);
    }

    public final void scrollToBottom() {
        View output = binding.tvTerminalOutput;
        View scroller = (View) output.getParent();
        // Posted so the scroll runs after the pending layout, once the output view's new bottom is
        // known; the cast treats the output view's parent as the scrolling view.
        scroller.post(() -> scroller.scrollTo(0, output.getBottom()));
    }

    public final void insertText(String text) {
        EditText input = binding.etCommandInput;
        // Inserts at the cursor, not at the end; with a selection, the text goes in front of it
        // and the selection is not replaced.
        input.getText().insert(input.getSelectionStart(), text);
    }

    public final String listFiles() {
        String[] names = getFilesDir().list();
        // Sorted so the listing has a stable order; every name ends with a newline, the last one
        // too, so ["b", "a"] gives "a\nb\n".
        Arrays.sort(names);
        return String.join("\n", names) + "\n";
    }

    public final String runJava(String command) throws IOException {
        // Blocks until the process exits, so it has to be called off the main thread.
        return termuxExecutor.execute(command);
    }

    public final String runShell(String command) throws IOException {
        return termuxExecutor.execute(command);
    }
}
