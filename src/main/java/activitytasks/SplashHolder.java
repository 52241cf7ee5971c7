package activitytasks;

import com.talmeno.chunkoid.ui.activity.SplashActivity;

import java.util.function.IntConsumer;

/**
 * Progress sink of the runtime installer (RuntimeInstaller.install): its 0..100 are shown as 0..70 on the splash.
 */
public final class SplashHolder implements IntConsumer {
    public final SplashActivity activity;

    public SplashHolder(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int percent) {
        this.activity.updateProgress(percent * 70 / 100);
    }
}
