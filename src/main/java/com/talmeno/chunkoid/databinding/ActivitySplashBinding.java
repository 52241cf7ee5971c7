/*
 * Binds the three required views of the activity_splash layout to typed final fields through the
 * same inflate-then-bind flow as the settings binding. inflate builds the tree and calls bind,
 * which checks fl_splash_logo, iv_splash_logo and progress_text in that order. bind throws a
 * NullPointerException naming the first of these IDs it cannot find.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;

public final class ActivitySplashBinding {
    private final RelativeLayout rootView;
    public final FrameLayout flSplashLogo;
    public final ImageView ivSplashLogo;
    public final TextView progressText;

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id = R.id.fl_splash_logo;
        FrameLayout flSplashLogo = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_splash_logo);
        if (flSplashLogo != null) {
            id = R.id.iv_splash_logo;
            ImageView ivSplashLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_splash_logo);
            if (ivSplashLogo != null) {
                id = R.id.progress_text;
                TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text);
                if (progressText != null) {
                    // This is reached only when all three lookups succeed. The root must be a
                    // RelativeLayout or this cast throws ClassCastException, and that failure is
                    // not reported by ID.
                    return new ActivitySplashBinding((RelativeLayout) rootView, flSplashLogo, ivSplashLogo, progressText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Here id names the failing lookup; when only that view is absent the message reads
        // "Missing required view with ID: com.talmeno.chunkoid:id/progress_text".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    private ActivitySplashBinding(RelativeLayout rootView, FrameLayout flSplashLogo,
            ImageView ivSplashLogo, TextView progressText) {
        this.rootView = rootView;
        this.flSplashLogo = flSplashLogo;
        this.ivSplashLogo = ivSplashLogo;
        this.progressText = progressText;
    }
}
