/*
 * Shows the app name and the installed version, read from the package manager, with an up arrow
 * that closes the screen. The custom look is reapplied on every resume, so changes made in the
 * settings appear when the user returns here.
 */
package com.talmeno.chunkoid.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.talmeno.chunkoid.R;

/**
 * The about screen from the drawer: app name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package name, so the checked exception is wrapped
            // and rethrown rather than handled.
            throw new IllegalStateException(e);
        }
        ((TextView) findViewById(R.id.tv_app_version)).setText("版本 " + versionName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        u1.CustomLook.applyLook(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and finishing returns to the screen
        // below instead of starting a new one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
