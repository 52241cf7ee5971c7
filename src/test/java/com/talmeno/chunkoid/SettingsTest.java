/*
 * Tests the settings and dimension settings screens with Robolectric. Each test starts a fresh
 * SettingsActivity through start(), acts on its bound views, and then checks the preferences from
 * CustomLook.getPrefs and what a newly started screen shows. Wallpaper tests go through pick(),
 * which answers the GET_CONTENT request with a file Uri, and then pump the main looper with idle()
 * until background work lands. That work shows up either as the enabled flag (in pickRedImage) or
 * as a popup. Static state that outlives an activity, the night mode and
 * MessagePopup.currentPopup, is reset after every test.
 */
package com.talmeno.chunkoid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.wallpaper.MessagePopup;

import com.talmeno.chunkoid.databinding.ActivitySettingsBinding;
import com.google.android.material.card.MaterialCardView;
import com.talmeno.chunkoid.ui.activity.DimensionSettingsActivity;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;
import com.talmeno.chunkoid.ui.activity.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void resetStatics() {
        // The default night mode is static in AppCompatDelegate, so without this the dark theme
        // test would leave every later test in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // a popup of this test's window must not be dismissed by the next test's first popup
        MessagePopup.currentPopup = null;
    }

    @Test
    public void eachSwitchShowsAndWritesItsKey() {
        SettingsActivity activity = start();
        ActivitySettingsBinding b = activity.binding;
        SharedPreferences prefs = u1.CustomLook.getPrefs(activity);
        // the extract-colour switch recreates the screen, so it comes last
        Object[][] rows = {
                {b.switchDynamicColor, "dynamic_color", false},
                {b.switchShowUndeveloped, "show_undeveloped", false},
                {b.switchShowTerminal, "show_terminal", false},
                {b.switchEnableLogOutput, "enable_conversion_log", false},
                {b.switchWakeLock, "enable_wake_lock", false},
                {b.switchLowMemory, "low_memory_mode", false},
                {b.switchKeepNbt, "keep_original_nbt", false},
                {b.switchExtractBgColor, "custom_bg_extract_color", false},
        };
        // Each row holds a switch, its key and the value expected before the click; one click must
        // both create the key and store the opposite value, so dynamic_color, for example, goes
        // from false to true.
        for (Object[] row : rows) {
            CompoundButton sw = (CompoundButton) row[0];
            String key = (String) row[1];
            boolean stored = (Boolean) row[2];
            assertEquals(key, stored, sw.isChecked());
            sw.performClick();
            assertTrue(key, prefs.contains(key));
            assertEquals(key, !stored, prefs.getBoolean(key, stored));
        }
        // a stored value is what the next screen shows
        assertTrue(start().binding.switchExtractBgColor.isChecked());
    }

    @Test
    public void darkThemeSetsNightModeAndMovesTheCheck() {
        SettingsActivity activity = start();
        // 0 is View.VISIBLE and 8 is View.GONE, so the asserts below show the check mark moving
        // from the system row to the dark row.
        assertEquals(0, activity.binding.themeCheckSystem.getVisibility());
        activity.binding.themeOptionDark.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", u1.CustomLook.getPrefs(activity).getString("theme_mode", null));
        assertEquals(0, activity.binding.themeCheckDark.getVisibility());
        assertEquals(8, activity.binding.themeCheckSystem.getVisibility());
    }

    @Test
    public void dimSliderValueIsStoredAndShown() {
        SettingsActivity activity = start();
        // Setting the value goes through the slider's change handling, which both stores the int
        // and updates the percent label; a new screen then reads the stored 60 back into the
        // slider.
        activity.binding.sliderBgDim.setValue(60);
        assertEquals(60, u1.CustomLook.getPrefs(activity).getInt("custom_bg_dim", -1));
        assertEquals("60%", activity.binding.tvDimValue.getText().toString());
        assertEquals(60f, start().binding.sliderBgDim.getValue(), 0f);
    }

    @Test
    public void pickedImageBecomesTheWallpaper() throws Exception {
        SettingsActivity activity = start();
        SharedPreferences prefs = pickRedImage(activity);
        assertTrue(prefs.getBoolean("custom_bg_enabled", false));
        // A plain copy and a blurred copy are both saved under filesDir, and four extracted
        // colours are stored next to the enabled flag.
        assertTrue(new File(activity.getFilesDir(), "custom_wallpaper.png").length() > 0);
        assertTrue(new File(activity.getFilesDir(), "custom_wallpaper_blurred.png").length() > 0);
        for (String key : new String[] {"custom_bg_primary_color", "custom_bg_on_primary_color",
                "custom_bg_container_color", "custom_bg_on_container_color"}) {
            assertTrue(key, prefs.contains(key));
        }
        // The new screen shows the saved file's name, not the name of the picked file, picked.png.
        assertEquals("custom_wallpaper.png", start().binding.tvWallpaperFilename.getText().toString());
    }

    @Test
    public void extractedColoursColourTheCardsUntilTheWallpaperIsCleared() throws Exception {
        // Storing the flag before the screen starts means the first screen already has colour
        // extraction on, without the recreation that a click on that switch causes.
        SharedPreferences prefs = u1.CustomLook.getPrefs(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("custom_bg_extract_color", true).apply();
        SettingsActivity activity = start();
        idle();
        List<MaterialCardView> cards = new ArrayList<>();
        PackConverterActivity.collectCards(activity.binding.getRoot(), cards);
        // The card count pins the layout; adding a card means revisiting this number and the
        // per-card checks below.
        assertEquals(7, cards.size());
        // The first card's theme colours are recorded before any wallpaper, so the clear step can
        // be checked against them.
        int themeCard = cards.get(0).getCardBackgroundColor().getDefaultColor();
        int themeText = firstText(cards.get(0)).getCurrentTextColor();
        pickRedImage(activity);
        // the screen is recreated with the wallpaper on: every card takes the extracted colours
        SettingsActivity shown = start();
        idle();
        cards.clear();
        PackConverterActivity.collectCards(shown.binding.getRoot(), cards);
        for (MaterialCardView card : cards) {
            assertEquals(prefs.getInt("custom_bg_container_color", 0), card.getCardBackgroundColor().getDefaultColor());
            assertEquals(prefs.getInt("custom_bg_on_container_color", 0), firstText(card).getCurrentTextColor());
        }
        // Guards against a pass that proves nothing: if the extracted container colour equalled
        // the theme colour, the per-card checks above would not show any change.
        assertNotEquals(themeCard, prefs.getInt("custom_bg_container_color", 0));

        shown.binding.btnClearWallpaper.performClick();
        // cards still holds the views of shown, so clearing the wallpaper must restore the theme
        // colours on those live cards in place.
        assertEquals(themeCard, cards.get(0).getCardBackgroundColor().getDefaultColor());
        assertEquals(themeText, firstText(cards.get(0)).getCurrentTextColor());
    }

    /**
     * Searches depth-first in pre-order: returns the view itself if it is a TextView, otherwise
     * the first TextView found among its children in order, or null if there is none. The loop
     * condition ends at once for a view that is not a ViewGroup.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void unreadableImageShowsErrorAndKeepsWallpaperOff() throws Exception {
        SettingsActivity activity = start();
        // gone.png is never written, so opening the picked Uri fails.
        File picked = new File(activity.getCacheDir(), "gone.png");
        pick(activity, picked);
        // Up to 500 rounds of idle(), about 5 s of real sleep, waiting for the failure popup to
        // appear.
        for (int i = 0; i < 500 && MessagePopup.currentPopup == null; i++) {
            idle();
        }
        TextView text = MessagePopup.currentPopup.getContentView().findViewById(R.id.customToastText);
        assertEquals(activity.getString(R.string.settings_wallpaper_failed), text.getText().toString());
        assertFalse(u1.CustomLook.getPrefs(activity).getBoolean("custom_bg_enabled", false));
    }

    /** Picks a red image as the wallpaper and waits until it is processed; returns the prefs. */
    private static SharedPreferences pickRedImage(SettingsActivity activity) throws Exception {
        // A 400 × 300 bitmap filled with rgb(200, 40, 60) is written as a PNG into the cache and
        // used as the picked file.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 60));
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(activity, picked);
        SharedPreferences prefs = u1.CustomLook.getPrefs(activity);
        // The wait returns after about 5 s even if the flag never turns on, so callers assert on
        // the returned prefs themselves.
        for (int i = 0; i < 500 && !prefs.getBoolean("custom_bg_enabled", false); i++) {
            idle();
        }
        return prefs;
    }

    private static void pick(SettingsActivity activity, File picked) {
        activity.binding.btnPickWallpaper.performClick();
        // The request must be a GET_CONTENT intent; the result answers it with a plain file Uri.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
    }

    private static void idle() throws InterruptedException {
        // The sleep gives worker threads time to post their results, and the idle then runs
        // everything queued on the main looper.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearOutputDeletesOnlySubfoldersAndReportsCount() throws Exception {
        // The screen clears this folder under the public Documents directory.
        File output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "chunkoid output");
        assertTrue(new File(output, "World A/db").mkdirs());
        assertTrue(new File(output, "World B").mkdirs());
        File plain = new File(output, "converse_log.txt");
        assertTrue(plain.createNewFile());
        SettingsActivity activity = start();
        activity.binding.btnClearOutput.performClick();
        assertFalse(new File(output, "World A").exists());
        assertFalse(new File(output, "World B").exists());
        assertTrue(plain.exists());
        TextView text = MessagePopup.currentPopup.getContentView().findViewById(R.id.customToastText);
        // The count is 2 because only the two top-level folders are counted. The nested World A/db
        // goes with World A, and the plain log file stays.
        assertEquals(activity.getString(R.string.settings_clear_output_done) + " (2)", text.getText().toString());
    }

    @Test
    public void dimensionScreenWritesKeepNetherAndKeepEnd() {
        DimensionSettingsActivity activity = Robolectric.buildActivity(DimensionSettingsActivity.class).setup().get();
        // Both switches start on when nothing is stored, and each click must store false.
        assertTrue(activity.binding.switchKeepNether.isChecked());
        assertTrue(activity.binding.switchKeepEnd.isChecked());
        activity.binding.switchKeepNether.performClick();
        activity.binding.switchKeepEnd.performClick();
        SharedPreferences prefs = u1.CustomLook.getPrefs(activity);
        // Reading with a default of true shows that the false came from storage, not from a
        // missing key.
        assertFalse(prefs.getBoolean("keep_nether", true));
        assertFalse(prefs.getBoolean("keep_end", true));
        assertTrue(prefs.contains("keep_nether") && prefs.contains("keep_end"));
    }
}
