/*
 * Leaves the splash screen for MainActivity on the UI thread.
 */
package actions;

import android.content.Intent;

import com.talmeno.chunkoid.ui.activity.MainActivity;
import com.talmeno.chunkoid.ui.activity.SplashActivity;

/**
 * Posted by the splash once the runtime and cli.jar are in place: opens the main screen and
 * closes the splash.
 */
public final class ActionRunnable implements Runnable {
    public final SplashActivity activity;

    public ActionRunnable(int kind, SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing the splash takes it off the back stack, so Back from the main screen does not
        // return to it.
        this.activity.finish();
    }
}
