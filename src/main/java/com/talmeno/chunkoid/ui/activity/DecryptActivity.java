/*
 * Sets up a screen with only a toolbar whose up arrow closes it; the binding stays public. The
 * custom look is applied on each resume, so settings changes show when the user comes back to it.
 */
package com.talmeno.chunkoid.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talmeno.chunkoid.databinding.ActivityDecrypterBinding;

/**
 * The decrypt screen from the drawer: its layout and toolbar; the screen offers no decryption.
 */
public class DecryptActivity extends AppCompatActivity {
    public ActivityDecrypterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDecrypterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is nullable, so the up arrow is enabled only when an action bar was
        // returned.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        u1.CustomLook.applyLook(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
