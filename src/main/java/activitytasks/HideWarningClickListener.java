/*
 * Handles a click on a warning dialog button. If the checkbox is ticked, it persists
 * hide_entity_warning as true in the shared preferences, and in every case it then calls
 * MainActivity.onEntityWarningAccepted.
 */
package activitytasks;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.talmeno.chunkoid.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideWarningClickListener implements DialogInterface.OnClickListener {
    public final CheckBox checkBox;
    public final SharedPreferences prefs;
    public final MainActivity activity;

    public HideWarningClickListener(CheckBox checkBox, SharedPreferences prefs, MainActivity activity) {
        this.checkBox = checkBox;
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CheckBox checkBox = this.checkBox;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // apply writes in the background, and an unticked box writes nothing at all, so a stored
        // true value is never reset to false here.
        if (checkBox.isChecked()) {
            this.prefs.edit().putBoolean("hide_entity_warning", true).apply();
        }
        activity.onEntityWarningAccepted();
    }
}
