/*
 * Writes an exception's message into the terminal output and then scrolls to the bottom. Action 0
 * uses a fixed initialization-failure prefix and is posted by TerminalTask. Actions 1 and above
 * share a general error prefix and are posted by CommandRunnable.
 */
package activitytasks;

import com.talmeno.chunkoid.ui.activity.TerminalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalErrorRunnable implements Runnable {
    public final int action;
    public final TerminalActivity activity;
    public final Exception exception;

    public TerminalErrorRunnable(TerminalActivity terminalActivity, Exception exception, int i) {
        this.action = i;
        this.activity = terminalActivity;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Exception exception = this.exception;
        TerminalActivity terminalActivity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                Intrinsics.checkNotNullParameter(exception, "$e");
                // getMessage may be null; string concatenation then writes the word "null" after
                // the prefix.
                terminalActivity.appendText("❌ 初始化失败: " + exception.getMessage() + "\n");
                terminalActivity.scrollToBottom();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                Intrinsics.checkNotNullParameter(exception, "$e");
                // Action 1 and the default branch produce identical text; the two numbers only
                // tell the posting cases in CommandRunnable apart.
                terminalActivity.appendText("❌ 错误: " + exception.getMessage() + "\n");
                terminalActivity.scrollToBottom();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                Intrinsics.checkNotNullParameter(exception, "$e");
                terminalActivity.appendText("❌ 错误: " + exception.getMessage() + "\n");
                terminalActivity.scrollToBottom();
                return;
            }
        }
    }
}
