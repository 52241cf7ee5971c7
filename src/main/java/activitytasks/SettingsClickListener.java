/*
 * Handles every click on the settings screen through one listener type whose action number picks
 * the behaviour. Actions 0, 2, 4 and 8 flip a flag on SettingsActivity and show or hide the
 * matching section and its arrow. Action 1 empties the output folder, 3 opens
 * DimensionSettingsActivity, 5 to 7 apply a theme, 9 launches the image picker, and any other
 * value removes the custom wallpaper. All state lives on the activity (expand flags, binding,
 * imagePicker), so an instance holds nothing but its action and activity.
 */
package activitytasks;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import C1.f_2;
import app.wallpaper.MessagePopup;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.ActivitySettingsBinding;
import com.talmeno.chunkoid.ui.activity.DimensionSettingsActivity;
import com.talmeno.chunkoid.ui.activity.SettingsActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import u1.CustomLook;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    /**
     * action selects the case in onClick; any value outside 0..9 takes the reset-wallpaper path.
     */
    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The flag is flipped first and its new value decides the layout, so true means
                // the section has just been opened.
                settingsActivity.outputExpanded = !settingsActivity.outputExpanded;
                if (settingsActivity.outputExpanded) {
                    ActivitySettingsBinding binding = settingsActivity.binding;
                    // binding is a late-initialized property of the activity; reading it before it
                    // is set throws UninitializedPropertyAccessException, and the throw null after
                    // the call is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE; the 8 used in the collapse path is View.GONE,
                    // which also frees the section's space in the layout.
                    binding.layoutOutputContent.setVisibility(0);
                    ActivitySettingsBinding arrowBinding = settingsActivity.binding;
                    if (arrowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView arrow = arrowBinding.ivOutputArrow;
                    Intrinsics.checkNotNullExpressionValue(arrow, "ivOutputArrow");
                    // The boolean passed to rotateArrow matches the new expanded state, true on
                    // open and false on close.
                    SettingsActivity.rotateArrow(arrow, true);
                    return;
                }
                // Collapse path, reached when the flag has just become false.
                ActivitySettingsBinding binding = settingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutOutputContent.setVisibility(8);
                ActivitySettingsBinding arrowBinding = settingsActivity.binding;
                if (arrowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView arrow = arrowBinding.ivOutputArrow;
                Intrinsics.checkNotNullExpressionValue(arrow, "ivOutputArrow");
                SettingsActivity.rotateArrow(arrow, false);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The target is a folder named "chunkoid output" in the shared public Documents
                // directory, not in app-private storage.
                String absolutePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "chunkoid output").getAbsolutePath();
                int deletedCount = 0;
                // A missing folder counts as already clear: the done message is shown without a
                // count.
                if (!new File(absolutePath).exists()) {
                    String message = settingsActivity.getString(R.string.settings_clear_output_done);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    MessagePopup.show(settingsActivity, message, false);
                    return;
                } else {
                    // listFiles returns null when the path is not a readable directory, which
                    // leaves the count at 0.
                    File[] listFiles = new File(absolutePath).listFiles();
                    if (listFiles != null) {
                        // Entries come back in no guaranteed order; the count does not depend on
                        // it.
                        for (File file : listFiles) {
                            // Only subdirectories are removed and counted, and plain files at the
                            // top level stay. A folder counts only if deleteRecursively reports
                            // success. Example: three subfolders, one of which fails to delete,
                            // give a count of 2.
                            if (file.isDirectory() && f_2.deleteRecursively(file)) {
                                deletedCount++;
                            }
                        }
                    }
                    // The count is appended in parentheses, e.g. the done text followed by " (2)".
                    MessagePopup.show(settingsActivity, settingsActivity.getString(R.string.settings_clear_output_done) + " (" + deletedCount + ")", false);
                    return;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Same toggle pattern as action 0, for the developer section.
                settingsActivity.developerExpanded = !settingsActivity.developerExpanded;
                if (settingsActivity.developerExpanded) {
                    ActivitySettingsBinding binding = settingsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutDeveloperContent.setVisibility(0);
                    ActivitySettingsBinding arrowBinding = settingsActivity.binding;
                    if (arrowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView arrow = arrowBinding.ivDeveloperArrow;
                    Intrinsics.checkNotNullExpressionValue(arrow, "ivDeveloperArrow");
                    SettingsActivity.rotateArrow(arrow, true);
                    return;
                }
                ActivitySettingsBinding binding = settingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutDeveloperContent.setVisibility(8);
                ActivitySettingsBinding arrowBinding = settingsActivity.binding;
                if (arrowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView arrow = arrowBinding.ivDeveloperArrow;
                Intrinsics.checkNotNullExpressionValue(arrow, "ivDeveloperArrow");
                SettingsActivity.rotateArrow(arrow, false);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Opens the dimension settings screen on top; this activity is not finished, so
                // Back returns to it.
                settingsActivity.startActivity(new Intent(settingsActivity, DimensionSettingsActivity.class));
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Same toggle pattern again, for the theme section.
                settingsActivity.themeExpanded = !settingsActivity.themeExpanded;
                if (settingsActivity.themeExpanded) {
                    ActivitySettingsBinding binding = settingsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutThemeContent.setVisibility(0);
                    ActivitySettingsBinding arrowBinding = settingsActivity.binding;
                    if (arrowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView arrow = arrowBinding.ivThemeArrow;
                    Intrinsics.checkNotNullExpressionValue(arrow, "ivThemeArrow");
                    SettingsActivity.rotateArrow(arrow, true);
                    return;
                }
                ActivitySettingsBinding binding = settingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutThemeContent.setVisibility(8);
                ActivitySettingsBinding arrowBinding = settingsActivity.binding;
                if (arrowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView arrow = arrowBinding.ivThemeArrow;
                Intrinsics.checkNotNullExpressionValue(arrow, "ivThemeArrow");
                SettingsActivity.rotateArrow(arrow, false);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Actions 5, 6 and 7 pass "system", "light" and "dark" to applyTheme.
                settingsActivity.applyTheme("system");
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.applyTheme("light");
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.applyTheme("dark");
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.customWallpaperExpanded = !settingsActivity.customWallpaperExpanded;
                // Here the test is negated, so the hide branch comes first; the result is the same
                // open/close toggle as the other sections.
                if (!settingsActivity.customWallpaperExpanded) {
                    ActivitySettingsBinding binding = settingsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutCustomWallpaperContent.setVisibility(8);
                    ActivitySettingsBinding arrowBinding = settingsActivity.binding;
                    if (arrowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView arrow = arrowBinding.ivCustomWallpaperArrow;
                    Intrinsics.checkNotNullExpressionValue(arrow, "ivCustomWallpaperArrow");
                    SettingsActivity.rotateArrow(arrow, false);
                    return;
                }
                ActivitySettingsBinding binding = settingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutCustomWallpaperContent.setVisibility(0);
                ActivitySettingsBinding arrowBinding = settingsActivity.binding;
                if (arrowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView arrow = arrowBinding.ivCustomWallpaperArrow;
                Intrinsics.checkNotNullExpressionValue(arrow, "ivCustomWallpaperArrow");
                SettingsActivity.rotateArrow(arrow, true);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Asks for any image MIME type; the chosen Uri is delivered to the result callback
                // registered with imagePicker, not to this listener.
                settingsActivity.imagePicker.launch("image/*");
                return;
            }
            // Reset wallpaper: any action other than 0..9 lands here.
            default: {
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Both the original and the blurred wallpaper files are deleted; delete simply
                // returns false when a file is absent, so repeating the reset does no harm.
                new File(settingsActivity.getFilesDir(), "custom_wallpaper.png").delete();
                new File(settingsActivity.getFilesDir(), "custom_wallpaper_blurred.png").delete();
                // Clears the static bitmap held by CustomLook along with the files on disk.
                u1.CustomLook.cachedBitmap = null;
                // One editor turns custom_bg_enabled off and removes the four stored custom
                // colours in a single asynchronous apply.
                CustomLook.getPrefs(settingsActivity).edit().putBoolean("custom_bg_enabled", false).remove("custom_bg_primary_color").remove("custom_bg_on_primary_color").remove("custom_bg_container_color").remove("custom_bg_on_container_color").apply();
                settingsActivity.clearCustomColors();
                ActivitySettingsBinding binding = settingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // setChecked(false) notifies any OnCheckedChangeListener on this switch when its
                // state actually changes.
                binding.switchCustomWallpaper.setChecked(false);
                // The popup reuses the editor's save-success text.
                String message = settingsActivity.getString(R.string.editor_save_success);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                MessagePopup.show(settingsActivity, message, false);
                // recreate rebuilds the screen after the popup is queued, so the reset look is
                // shown.
                settingsActivity.recreate();
                return;
            }
        }
    }
}
