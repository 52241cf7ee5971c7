/*
 * Drives the terminal screen's startup and a few UI steps, with action picking the step. Action 0
 * calls initialize on the activity's TermuxExecutor, then posts action 2 to the main thread on
 * success or TerminalErrorRunnable action 0 on any exception. Action 2 sets terminalReady,
 * switches the status icon and prints the welcome line. Action 1 closes the screen, and 3 or any
 * higher value asks the output view's parent to lay out again.
 */
package activitytasks;

import androidx.core.content.ContextCompat;

import com.talmeno.chunkoid.databinding.ActivityTerminalBinding;
import com.talmeno.chunkoid.ui.activity.TerminalActivity;

import kotlin.jvm.internal.Intrinsics;

import termux.TermuxExecutor;

public final class TerminalTask implements Runnable {
    public final int action;
    public final TerminalActivity activity;

    public TerminalTask(TerminalActivity terminalActivity, int i) {
        this.action = i;
        this.activity = terminalActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        TerminalActivity terminalActivity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                try {
                    // termuxExecutor must be set before this runs, or
                    // UninitializedPropertyAccessException is thrown; because that happens inside
                    // the try, it is reported as an initialization failure.
                    TermuxExecutor executor = terminalActivity.termuxExecutor;
                    if (executor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("termuxExecutor");
                        throw null;
                    }
                    executor.initialize();
                    terminalActivity.runOnUiThread(new TerminalTask(terminalActivity, 2));
                } catch (Exception e) {
                    terminalActivity.runOnUiThread(new TerminalErrorRunnable(terminalActivity, e, 0));
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                terminalActivity.finish();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                // terminalReady becomes true here only after initialize has returned without an
                // exception.
                terminalActivity.terminalReady = true;
                ActivityTerminalBinding binding = terminalActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The status image and the welcome text colour come from fixed numeric resource
                // ids.
                binding.imgTerminalStatus.setBackgroundResource(2131165332);
                terminalActivity.appendColoredText("- 欢迎使用Chunkoid控制台 v2.0\n", ContextCompat.getColor(terminalActivity, 2131034861));
                terminalActivity.scrollToBottom();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                ActivityTerminalBinding binding = terminalActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // requestLayout on the parent makes it measure and place the output text again.
                binding.tvTerminalOutput.getParent().requestLayout();
                return;
            }
        }
    }
}
