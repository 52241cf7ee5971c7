/*
 * Handles dialog button presses for two activities, with action choosing both the owner's expected
 * type and the effect. Actions 0 and 1 cast owner to SplashActivity: 0 shows the copying text and
 * calls startCopy, and 1 finishes the screen. Any other action casts owner to MainActivity and
 * opens the Android settings page for all-files access. A mismatched owner type throws
 * ClassCastException.
 */
package activitytasks;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.ui.activity.MainActivity;
import com.talmeno.chunkoid.ui.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    public SplashDialogListener(AppCompatActivity baseActivity, int i) {
        this.action = i;
        this.owner = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        AppCompatActivity owner = this.owner;
        switch (action) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) owner;
                int progress = SplashActivity.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                TextView textView = splashActivity.loadingText;
                // loadingText may be null, in which case only the copy starts.
                if (textView != null) {
                    textView.setText(splashActivity.getString(R.string.splash_copying));
                }
                splashActivity.startCopy();
                return;
            }
            case 1: {
                SplashActivity splashActivity = (SplashActivity) owner;
                int progress = SplashActivity.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.finish();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The Intent names only the settings action and no package, so the system shows
                // its general all-files access screen rather than one app's entry.
                mainActivity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                return;
            }
        }
    }
}
