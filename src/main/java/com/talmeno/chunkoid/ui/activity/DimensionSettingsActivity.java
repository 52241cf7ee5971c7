/*
 * Lets the user keep or drop the nether and the end when a world is converted. Each switch first
 * shows its stored value, which defaults to kept, and then gets a PrefToggleListener over the same
 * preferences. MainActivity reads keep_nether and keep_end when it builds the conversion command.
 */
package com.talmeno.chunkoid.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import activitytasks.PrefToggleListener;

import com.talmeno.chunkoid.databinding.ActivityDimensionSettingsBinding;

public final class DimensionSettingsActivity extends AppCompatActivity {

    public ActivityDimensionSettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDimensionSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences prefs = u1.CustomLook.getPrefs(this);
        // The listener is attached after setChecked, so showing the stored value does not trigger
        // it.
        binding.switchKeepNether.setChecked(prefs.getBoolean("keep_nether", true));
        binding.switchKeepNether.setOnCheckedChangeListener(new PrefToggleListener(0, prefs));
        binding.switchKeepEnd.setChecked(prefs.getBoolean("keep_end", true));
        binding.switchKeepEnd.setOnCheckedChangeListener(new PrefToggleListener(1, prefs));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on each resume, so look changes made in another screen show up here.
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
}
