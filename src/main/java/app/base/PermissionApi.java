package app.base;

import android.app.Activity;

/** ActivityCompat.Api23Impl. */
final class PermissionApi {
    static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
