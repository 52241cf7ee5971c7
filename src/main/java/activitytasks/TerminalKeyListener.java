/*
 * Runs the typed terminal command when Enter is released in the view this listener is attached to.
 */
package activitytasks;

import android.view.KeyEvent;
import android.view.View;

import com.talmeno.chunkoid.ui.activity.TerminalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalKeyListener implements View.OnKeyListener {
    public final TerminalActivity activity;

    public TerminalKeyListener(TerminalActivity terminalActivity) {
        this.activity = terminalActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        TerminalActivity terminalActivity = this.activity;
        Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
        // Enter key released
        if (keyCode != 66 || keyEvent.getAction() != 1) {
            return false;
        }
        // Returning true consumes the key-up event; key-down events and all other keys return
        // false and go on to the view's normal handling.
        terminalActivity.runCommand();
        return true;
    }
}
