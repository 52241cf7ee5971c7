/*
 * Applies one status message from a background job to MainActivity's views on the UI thread. A
 * negative code keeps the progress panel visible and updates its text, and also the bar when the
 * text is a percentage. A code of 0 or above hides the panel, enables the dock button again and
 * shows a popup, flagged as an error unless the code is 0.
 */
package a;

import android.app.Activity;
import android.view.View;

import app.wallpaper.MessagePopup;
import com.talmeno.chunkoid.databinding.ActivityMainBinding;
import com.talmeno.chunkoid.ui.activity.MainActivity;

/**
 * Posted by MessagePoster on the UI thread (kind 4). A negative code is a progress line of the
 * import or the conversion ("NN%" lines move the bar); 0 ends the job with a success popup, any
 * other code with an error popup.
 */
public final class MessageRunnable implements Runnable {
    public final int code;
    public final int kind;
    public final Activity activity;
    public final String message;

    public MessageRunnable(int code, int kind, Activity activity, String message) {
        this.code = code;
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // The cast requires the posting activity to be a MainActivity, whose binding field is read
        // directly.
        MainActivity activity = (MainActivity) this.activity;
        ActivityMainBinding binding = activity.binding;
        if (code < 0) {
            binding.layoutExtractProgress.setVisibility(View.VISIBLE);
            binding.tvExtractProgress.setText(message);
            if (message.matches("\\d+(\\.\\d+)?%")) {
                // Drops the trailing % and truncates: "42.7%" sets the bar to 42. A line such as
                // "Reading chunks" leaves the bar where it was.
                binding.progressExtract.setProgress((int) Float.parseFloat(message.substring(0, message.length() - 1)));
            }
            return;
        }
        binding.layoutExtractProgress.setVisibility(View.GONE);
        // Enabled again only when a job ends, never on a progress line.
        binding.btnDockAction.setEnabled(true);
        MessagePopup.show(activity, message, code != 0);
        // A worlds tab already on screen is built again so it lists the new world.
        if (code == 0 && binding.fragmentContainer.getVisibility() == View.VISIBLE) {
            activity.showTab(true);
        }
    }
}
