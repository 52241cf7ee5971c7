/*
 * Edits the stored settings that other screens read: conversion options, developer switches, theme
 * mode and a custom wallpaper. Header and option clicks go to SettingsClickListener by index,
 * switches go to listeners over the same preferences, and the sliders write their values directly.
 * Look-related changes call CustomLook again so the screen updates at once. The wallpaper flow
 * ends in onWallpaperProcessed, which stores the choice and recreates the activity.
 */
package com.talmeno.chunkoid.ui.activity;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import activitytasks.PrefToggleListener;
import activitytasks.SettingsCheckListener;
import activitytasks.SettingsClickListener;
import activitytasks.SettingsHolder;

import app.wallpaper.MessagePopup;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.ActivitySettingsBinding;

import java.io.File;
import java.util.ArrayList;

import tasks.CardCollector;

public final class SettingsActivity extends AppCompatActivity {

    public ActivitySettingsBinding binding;

    /**
     * Plain fields that are not saved, so every section starts collapsed each time the activity is
     * created.
     */
    public boolean outputExpanded;
    public boolean developerExpanded;
    public boolean themeExpanded;
    public boolean customWallpaperExpanded;

    /** Gives the screen's cards the custom colours; run again, puts the theme's back. */
    public CardCollector cardColors;

    /**
     * Registered as a field so it exists before the activity starts. SettingsHolder receives the
     * picked content URI, which is null when the user cancels.
     */
    public final ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new SettingsHolder(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The card pass is posted, so it runs after onCreate has returned and the whole view tree
        // is in place.
        cardColors = new CardCollector(this, binding.getRoot(), new ArrayList<>(), 3);
        binding.getRoot().post(cardColors);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Indices 0 to 10 tell the single listener class which control was clicked.
        binding.itemOutputHeader.setOnClickListener(new SettingsClickListener(this, 0));
        binding.btnClearOutput.setOnClickListener(new SettingsClickListener(this, 1));
        binding.itemDeveloperHeader.setOnClickListener(new SettingsClickListener(this, 2));
        binding.itemDimensionPruning.setOnClickListener(new SettingsClickListener(this, 3));
        binding.itemThemeHeader.setOnClickListener(new SettingsClickListener(this, 4));
        binding.themeOptionSystem.setOnClickListener(new SettingsClickListener(this, 5));
        binding.themeOptionLight.setOnClickListener(new SettingsClickListener(this, 6));
        binding.themeOptionDark.setOnClickListener(new SettingsClickListener(this, 7));
        binding.itemCustomWallpaperHeader.setOnClickListener(new SettingsClickListener(this, 8));
        binding.btnPickWallpaper.setOnClickListener(new SettingsClickListener(this, 9));
        binding.btnClearWallpaper.setOnClickListener(new SettingsClickListener(this, 10));

        // Each switch shows the stored value before its listener is attached.
        SharedPreferences prefs = u1.CustomLook.getPrefs(this);
        bindSwitch(binding.switchDynamicColor, prefs, "dynamic_color", false, new SettingsCheckListener(0, prefs, this));
        bindSwitch(binding.switchCustomWallpaper, prefs, "custom_bg_enabled", false, new SettingsCheckListener(this, prefs));
        bindSwitch(binding.switchExtractBgColor, prefs, "custom_bg_extract_color", false, new SettingsCheckListener(2, prefs, this));
        bindSwitch(binding.switchShowUndeveloped, prefs, "show_undeveloped", false, new PrefToggleListener(2, prefs));
        bindSwitch(binding.switchShowTerminal, prefs, "show_terminal", false, new PrefToggleListener(3, prefs));
        bindSwitch(binding.switchEnableLogOutput, prefs, "enable_conversion_log", false, new PrefToggleListener(4, prefs));
        bindSwitch(binding.switchWakeLock, prefs, "enable_wake_lock", false, new PrefToggleListener(5, prefs));
        bindSwitch(binding.switchLowMemory, prefs, "low_memory_mode", false, new PrefToggleListener(6, prefs));
        bindSwitch(binding.switchKeepNbt, prefs, "keep_original_nbt", false, new PrefToggleListener(7, prefs));

        // The same default of 30 is used for the slider and its label, so both agree before any
        // value is stored. A stored value outside the slider's range would make setValue throw.
        binding.sliderBgDim.setValue(prefs.getInt("custom_bg_dim", 30));
        binding.tvDimValue.setText(prefs.getInt("custom_bg_dim", 30) + "%");
        // The listener fires for every change, drags included, so each step writes the preference
        // and reapplies the look.
        binding.sliderBgDim.addOnChangeListener((slider, value, fromUser) -> {
            prefs.edit().putInt("custom_bg_dim", (int) value).apply();
            binding.tvDimValue.setText((int) value + "%");
            u1.CustomLook.applyLook(this);
        });
        // This slider only stores the value; MainActivity reads it for -Xmx at the next conversion
        // and halves it in low-memory mode.
        binding.sliderMaxMemory.setValue(prefs.getInt("max_memory_mb", 1024));
        binding.tvMemoryValue.setText(prefs.getInt("max_memory_mb", 1024) + " MB");
        binding.sliderMaxMemory.addOnChangeListener((slider, value, fromUser) -> {
            prefs.edit().putInt("max_memory_mb", (int) value).apply();
            binding.tvMemoryValue.setText((int) value + " MB");
        });

        showThemeCheck(prefs.getString("theme_mode", "system"));
        showWallpaperPreview();
    }

    private static void bindSwitch(CompoundButton button, SharedPreferences prefs, String key, boolean defaultValue,
                                   CompoundButton.OnCheckedChangeListener listener) {
        // A missing key falls back to defaultValue, which is false for every switch on this
        // screen.
        button.setChecked(prefs.getBoolean(key, defaultValue));
        button.setOnCheckedChangeListener(listener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        u1.CustomLook.applyLook(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the mode, moves the check mark, then calls applyThemeMode; the modes used here are
     * system, light and dark.
     */
    public final void applyTheme(String mode) {
        u1.CustomLook.getPrefs(this).edit().putString("theme_mode", mode).apply();
        showThemeCheck(mode);
        u1.CustomLook.applyThemeMode(this);
    }

    private void showThemeCheck(String mode) {
        // 0 and 8 are View.VISIBLE and View.GONE, and an unknown mode hides all three marks.
        binding.themeCheckSystem.setVisibility("system".equals(mode) ? 0 : 8);
        binding.themeCheckLight.setVisibility("light".equals(mode) ? 0 : 8);
        binding.themeCheckDark.setVisibility("dark".equals(mode) ? 0 : 8);
    }

    public static void rotateArrow(ImageView arrow, boolean expanded) {
        // At 180 degrees the arrow points the other way while the section is open; each turn takes
        // 200 ms.
        arrow.animate().rotation(expanded ? 180f : 0f).setDuration(200).start();
    }

    private void showWallpaperPreview() {
        File wallpaper = new File(getFilesDir(), "custom_wallpaper.png");
        // With no stored wallpaper file, the preview keeps whatever the layout shows.
        if (wallpaper.exists()) {
            binding.ivWallpaperPreview.setImageBitmap(BitmapFactory.decodeFile(wallpaper.getPath()));
            binding.tvWallpaperFilename.setText(wallpaper.getName());
        }
    }

    /** Called on the main thread with WallpaperProcessor's result. */
    public final void onWallpaperProcessed(boolean ok) {
        if (!ok) {
            MessagePopup.show(this, getString(R.string.settings_wallpaper_failed), true);
            return;
        }
        u1.CustomLook.getPrefs(this).edit().putBoolean("custom_bg_enabled", true).apply();
        showWallpaperPreview();
        // The switch follows first: recreate would otherwise restore its old unchecked state, and
        // its listener would turn the wallpaper off again.
        binding.switchCustomWallpaper.setOnCheckedChangeListener(null);
        binding.switchCustomWallpaper.setChecked(true);
        // recreate rebuilds the activity, and its onCreate then reads custom_bg_enabled as true
        // for the switch.
        recreate();
    }

    /** The wallpaper reset removed the stored colours: the screen returns to the theme's look. */
    public final void clearCustomColors() {
        // The look is reapplied first, and only then does the card pass run again over the
        // screen's cards.
        u1.CustomLook.applyLook(this);
        cardColors.run();
    }
}
