/*
 * Serves MainActivity both as a picker result callback and as a window-insets listener. For a
 * picked Uri, the kind decides whether the Uri becomes the primary source (any kind but 1) or not
 * (kind 1). In both cases the Uri is stored on the activity, a persistent read grant is attempted,
 * and onSourceSelected is called. The insets path ignores kind and pads the workbench scroll view,
 * the fragment container and the bottom navigation so content clears the system bars. That path
 * reads the activity's binding, which must be set before insets are dispatched.
 */
package activitytasks;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.talmeno.chunkoid.databinding.ActivityMainBinding;
import com.talmeno.chunkoid.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityCallback implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public final MainActivity activity;
    /**
     * Only onActivityResult branches on this value; onApplyWindowInsets does not read it.
     */
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        Uri uri = (Uri) value;
        switch (kind) {
            default:
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null result leaves the selection, the primary flag and the activity state as
                // they were.
                if (uri != null) {
                    activity.selectedUri = uri;
                    try {
                        // Flag 1 requests read access. A SecurityException is only logged, so
                        // selection still goes ahead using whatever access the current grant
                        // gives.
                        activity.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (SecurityException e) {
                        Log.w("MainActivity", "Failed to take persistable URI permission", e);
                    }
                    activity.primarySource = true;
                    activity.onSourceSelected(uri);
                }
                break;
            case 1:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (uri != null) {
                    activity.selectedUri = uri;
                    try {
                        activity.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (SecurityException e) {
                        Log.w("MainActivity", "Failed to take persistable URI permission", e);
                    }
                    activity.primarySource = false;
                    activity.onSourceSelected(uri);
                }
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        WindowInsetsCompat bars = insets;
        // Type mask 1 is the status bars, whose top inset is used, and 2 is the navigation bars,
        // whose bottom inset is used.
        int statusBarHeight = bars.getInsets(1).top;
        int navBarHeight = bars.getInsets(2).bottom;
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Top padding is the status-bar height plus 16dp, and bottom padding is a fixed 160dp;
        // side padding is kept. For example, at density 2.0 with a 48px status bar, top is 48 + 32
        // = 80px and bottom is 320px.
        binding.scrollWorkbench.setPadding(binding.scrollWorkbench.getPaddingLeft(), statusBarHeight + ((int) (16 * activity.getResources().getDisplayMetrics().density)), binding.scrollWorkbench.getPaddingRight(), (int) (160 * activity.getResources().getDisplayMetrics().density));
        ActivityMainBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.fragmentContainer.setPadding(binding2.fragmentContainer.getPaddingLeft(), statusBarHeight, binding2.fragmentContainer.getPaddingRight(), 0);
        ActivityMainBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The navigation bar's own padding absorbs the bottom inset, so its items sit above the
        // system navigation area.
        binding3.bottomNavigation.setPadding(binding3.bottomNavigation.getPaddingLeft(), 0, binding3.bottomNavigation.getPaddingRight(), navBarHeight);
        // The insets are returned unchanged rather than consumed.
        return insets;
    }
}
