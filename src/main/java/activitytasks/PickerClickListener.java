/*
 * Handles the two choices of a bottom-sheet picker. Action 0 opens a file picker and any other
 * value opens a folder picker. Both paths record the mode in MainActivity.pickingFile, dismiss the
 * sheet and then start the matching launcher, in that order.
 */
package activitytasks;

import android.view.View;

import com.talmeno.chunkoid.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public PickerClickListener(MainActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.action;
        androidx.appcompat.app.AppCompatDialog dialog1 = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (selected) {
            case 0: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog1, "$dialog");
                // The flag is set before launching, so it already reflects this choice when the
                // picker's result comes back.
                mainActivity.pickingFile = true;
                dialog1.dismiss();
                mainActivity.openFileLauncher.launch(new String[]{"*/*"});
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog1, "$dialog");
                mainActivity.pickingFile = false;
                dialog1.dismiss();
                // The folder launcher is started with null as its input, and pickingFile is false
                // by this point.
                mainActivity.openFolderLauncher.launch(null);
                return;
            }
        }
    }
}
