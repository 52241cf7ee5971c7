package activitytasks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.wallpaper.WallpaperProcessor;

import com.talmeno.chunkoid.ui.activity.SettingsActivity;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * Result callback of the settings screen's image picker: runs WallpaperProcessor on the IO
 * dispatcher and hands its TRUE/FALSE to the activity on the main thread.
 */
public final class SettingsHolder implements ActivityResultCallback<Uri> {
    public final SettingsActivity activity;

    public SettingsHolder(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // GetContent gives null when the picker is closed without a choice.
        if (uri == null) {
            return;
        }
        Deferred<?> result = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new WallpaperProcessor(activity, uri, null));
        result.invokeOnCompletion(error -> {
            if (error == null) {
                activity.runOnUiThread(() -> activity.onWallpaperProcessed((Boolean) result.getCompleted()));
            }
            return Unit.INSTANCE;
        });
    }
}
