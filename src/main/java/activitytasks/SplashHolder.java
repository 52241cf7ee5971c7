package activitytasks;

import com.talmeno.chunkoid.ui.activity.SplashActivity;

/**
 * Holds only a reference to the splash activity and has no behavior of its own.
 */
public final class SplashHolder {
    public final SplashActivity activity;

    public SplashHolder(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
