/*
 * Maps terminal-screen buttons to TerminalActivity calls, with the action number choosing which.
 * Actions 0 to 4 run the typed command, close the screen, clear the output, or run the fixed
 * commands "java -version" and "java -jar cli.jar" through executeCommand. Actions 5 and above
 * insert "-" and "/" into the input.
 */
package activitytasks;

import android.view.View;

import com.talmeno.chunkoid.databinding.ActivityTerminalBinding;
import com.talmeno.chunkoid.ui.activity.TerminalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalClickListener implements View.OnClickListener {
    public final int action;
    public final TerminalActivity activity;

    public TerminalClickListener(TerminalActivity terminalActivity, int i) {
        this.action = i;
        this.activity = terminalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        TerminalActivity terminalActivity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                terminalActivity.runCommand();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                terminalActivity.finish();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                ActivityTerminalBinding binding = terminalActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Setting the empty string clears all output; scrollToBottom then resets the
                // scroll position for the now empty text.
                binding.tvTerminalOutput.setText("");
                terminalActivity.scrollToBottom();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                terminalActivity.executeCommand("java -version");
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                // cli.jar is the file RootfsInitCoroutine copies during startup, named here
                // without a path.
                terminalActivity.executeCommand("java -jar cli.jar");
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                // Inserts a single character through insertText; the default branch does the same
                // with "/".
                terminalActivity.insertText("-");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                terminalActivity.insertText("/");
                return;
            }
        }
    }
}
