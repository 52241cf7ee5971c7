/*
 * Runs terminal commands and delivers their text back to TerminalActivity, with one int action
 * choosing the role of each instance. Actions 0 and 1 compute output by calling the activity's
 * listFiles, runShell or runJava. They then post a new CommandRunnable carrying that output, with
 * action 3 or 2, through runOnUiThread. Actions 2, 3 and any other value append text to the
 * terminal and scroll to the bottom. Failures are posted as TerminalErrorRunnable instead, so
 * every view update goes through runOnUiThread.
 */
package activitytasks;

import com.talmeno.chunkoid.ui.activity.TerminalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommandRunnable implements Runnable {
    public final int action;
    public final TerminalActivity activity;
    public final String text;

    public CommandRunnable(TerminalActivity terminalActivity, String str, int i) {
        this.action = i;
        this.activity = terminalActivity;
        this.text = str;
    }

    /**
     * Sets the same three fields as the other constructor; only the argument order differs, so
     * both build equivalent instances.
     */
    public CommandRunnable(String str, TerminalActivity terminalActivity, int i) {
        this.action = i;
        this.text = str;
        this.activity = terminalActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        String text = this.text;
        TerminalActivity terminalActivity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(text, "$command");
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                try {
                    String output;
                    // Action 0 answers "ls" and "pwd" itself only on an exact match, so "ls -l" or
                    // " pwd" falls through to the shell or Java path.
                    if (Intrinsics.areEqual(text, "ls")) {
                        output = terminalActivity.listFiles();
                    } else if (Intrinsics.areEqual(text, "pwd")) {
                        String absolutePath = terminalActivity.getFilesDir().getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        output = absolutePath.concat("\n");
                    } else {
                        // The prefix test is case-sensitive (ignoreCase false) and needs no
                        // following space, so "javac x" also goes to runJava while "Java x" goes
                        // to runShell.
                        output = StringsKt.startsWith(text, "java", false) ? terminalActivity.runJava(text) : terminalActivity.runShell(text);
                    }
                    terminalActivity.runOnUiThread(new CommandRunnable(terminalActivity, output, 3));
                    return;
                } catch (Exception e) {
                    terminalActivity.runOnUiThread(new TerminalErrorRunnable(terminalActivity, e, 2));
                    return;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(text, "$command");
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                try {
                    // Action 1 has no built-in commands: every input goes straight to runJava or
                    // runShell, and the result comes back as action 2, which appends it the same
                    // way action 3 does.
                    terminalActivity.runOnUiThread(new CommandRunnable(terminalActivity, StringsKt.startsWith(text, "java", false) ? terminalActivity.runJava(text) : terminalActivity.runShell(text), 2));
                    return;
                } catch (Exception e) {
                    terminalActivity.runOnUiThread(new TerminalErrorRunnable(terminalActivity, e, 1));
                    return;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$output");
                terminalActivity.appendText(text);
                terminalActivity.scrollToBottom();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$output");
                terminalActivity.appendText(text);
                terminalActivity.scrollToBottom();
                return;
            }
        }
    }
}
