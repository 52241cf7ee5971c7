/*
 * Validates a permission request, removes POST_NOTIFICATIONS when the device runs below API 33,
 * and requests the remainder. For example, {CAMERA, POST_NOTIFICATIONS} on API 30 marks index 1
 * and requests only {CAMERA}. If every entry is removed, no request is made at all, so no result
 * callback follows.
 */
package app.base;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

public abstract class BasePermissionActivity extends ContextCompat {
    public static void requestPermissionsSafely(Activity aActivity, String[] aPermissions, int aRequestCode) {
        HashSet hashSet;
        int i = 0;
        HashSet hashSet2 = new HashSet();
        int i2 = 0;
        while (true) {
            if (i2 >= aPermissions.length) {
                hashSet = hashSet2;
                break;
            }
            // A null or empty entry anywhere rejects the whole call with IllegalArgumentException
            // before any filtering.
            if (TextUtils.isEmpty(aPermissions[i2])) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(aPermissions) + " must not contain null or empty values");
            }
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(aPermissions[i2], "android.permission.POST_NOTIFICATIONS")) {
                hashSet2.add(i2);
            }
            i2++;
        }
        int size = hashSet.size();
        // When nothing was removed, the caller's array is passed through unchanged rather than
        // copied.
        String[] filtered = size > 0 ? new String[aPermissions.length - size] : aPermissions;
        if (size <= 0) {
            filtered = aPermissions;
        } else if (size == aPermissions.length) {
            return;
        } else {
            int i3 = 0;
            // Copies the surviving entries into filtered, keeping their original order.
            while (i < aPermissions.length) {
                if (!hashSet.contains(i)) {
                    filtered[i3] = aPermissions[i];
                    i3++;
                }
                i++;
            }
        }
        if (aActivity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
            Objects.requireNonNull((ActivityCompat.RequestPermissionsRequestCodeValidator) aActivity);
        }
        aActivity.requestPermissions(filtered, aRequestCode);
    }
}
