/*
 * Saves three settings-screen switches to SharedPreferences, with the action chosen at
 * construction. Action 0 saves dynamic_color and shows a popup, action 1 saves custom_bg_enabled,
 * and 2 or any other value saves custom_bg_extract_color. Actions 1 and above call recreate so the
 * screen is rebuilt with the new value. apply writes each preference asynchronously.
 */
package activitytasks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.wallpaper.MessagePopup;

import com.talmeno.chunkoid.ui.activity.SettingsActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final SettingsActivity activity;
    public final SharedPreferences prefs;

    public SettingsCheckListener(int i, SharedPreferences sharedPreferences, SettingsActivity settingsActivity) {
        this.action = i;
        this.prefs = sharedPreferences;
        this.activity = settingsActivity;
    }

    /**
     * Shortcut for action 1, the custom background switch.
     */
    public SettingsCheckListener(SettingsActivity settingsActivity, SharedPreferences sharedPreferences) {
        this.action = 1;
        this.activity = settingsActivity;
        this.prefs = sharedPreferences;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.action;
        SharedPreferences sharedPreferences = this.prefs;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                sharedPreferences.edit().putBoolean("dynamic_color", isChecked).apply();
                MessagePopup.show(settingsActivity, "动态取色设置已更新，重启应用生效", false);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Turning the switch off always saves; turning it on saves only once
                // custom_wallpaper.png exists in filesDir. Example: checked with no such file
                // skips both the write and recreate and opens the image picker instead, leaving
                // custom_bg_enabled as it was.
                if (!isChecked || new File(settingsActivity.getFilesDir(), "custom_wallpaper.png").exists()) {
                    sharedPreferences.edit().putBoolean("custom_bg_enabled", isChecked).apply();
                    settingsActivity.recreate();
                    return;
                } else {
                    settingsActivity.imagePicker.launch("image/*");
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                sharedPreferences.edit().putBoolean("custom_bg_extract_color", isChecked).apply();
                settingsActivity.recreate();
                return;
            }
        }
    }
}
