/*
 * Runs once before any screen opens. A missing dynamic_color setting counts as off, so dynamic
 * colours are registered for every activity only after the user turns the switch on.
 */
package com.talmeno.chunkoid;

import android.app.Application;

import com.google.android.material.color.DynamicColors;

/** The app's start: with the dynamic_color setting on, every screen gets Material's dynamic colours. */
public final class ChunkoidApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // Read once per start: the settings screen says a change takes effect when the app restarts.
        if (u1.CustomLook.getPrefs(this).getBoolean("dynamic_color", false)) {
            DynamicColors.applyToActivitiesIfAvailable(this);
        }
    }
}
