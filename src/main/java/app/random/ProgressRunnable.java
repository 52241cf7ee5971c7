/*
 * Writes a percentage onto the splash screen's loading text when run on the UI thread.
 */
package app.random;

import android.widget.TextView;

import com.talmeno.chunkoid.ui.activity.SplashActivity;

/**
 * Posted by SplashActivity.updateProgress: shows the first-start progress on the splash text.
 */
public final class ProgressRunnable implements Runnable {
    public final int progress;
    public final SplashActivity activity;

    public ProgressRunnable(int progress, int kind, SplashActivity splashActivity) {
        this.progress = progress;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.activity.loadingText;
        // If loadingText is null, the update is dropped without error.
        if (textView != null) {
            // A progress of 37 shows as "37%".
            textView.setText(this.progress + "%");
        }
    }
}
