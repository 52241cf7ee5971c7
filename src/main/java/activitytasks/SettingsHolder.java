package activitytasks;

import com.talmeno.chunkoid.ui.activity.SettingsActivity;

/**
 * Holds only a reference to the settings activity and has no behavior of its own.
 */
public final class SettingsHolder {
    public final SettingsActivity activity;

    public SettingsHolder(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
