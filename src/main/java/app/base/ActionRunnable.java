/*
 * Runs one of four deferred callbacks chosen by kind, using code, target and payload as that kind
 * needs. Kind 0 reads each permission's current grant status and passes the results to the
 * activity's permissions-result callback. Kind 1 reports a font retrieval failure, and kind 2
 * tells every emoji init callback in the list whether loading succeeded. Any other kind sets a
 * bottom sheet's state. The list constructors always produce kind 2, and code then holds the load
 * state.
 */
package app.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

import callback.CallbackHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ActionRunnable implements Runnable {
    public final int code;
    public final Object payload;
    public int kind;
    public final Object target;

    public ActionRunnable(int aCode, int aKind, Object aTarget, Object aPayload) {
        this.kind = aKind;
        this.target = aTarget;
        this.payload = aPayload;
        this.code = aCode;
    }

    public ActionRunnable(int aCode, ArrayList aPayload) {
        this(aPayload, aCode, null);
    }

    /**
     * Java makes the delegating call run first, so the null check happens after a one-element list
     * is built; a null callback still throws.
     */
    public ActionRunnable(EmojiCompat.InitCallback aPayload, int aCode) {
        this(Arrays.asList(aPayload), aCode, null);
        Preconditions.checkNotNull(aPayload, "initCallback cannot be null");
    }

    /**
     * Copies the callback list so changes the caller makes afterwards do not alter who gets
     * notified; a null list throws NullPointerException here.
     */
    public ActionRunnable(List aPayload, int aCode, Throwable aTarget) {
        this.kind = 2;
        Preconditions.checkNotNull(aPayload, "initCallbacks cannot be null");
        this.payload = new ArrayList(aPayload);
        this.code = aCode;
        this.target = aTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i2 = 0;
        Object payload = this.payload;
        Object target = this.target;
        int number = this.code;
        switch (i) {
            case 0:
                // payload must be the permission array and target an Activity that implements
                // OnRequestPermissionsResultCallback, or the casts throw ClassCastException;
                // results is parallel to permissions, so slot i gets the checkPermission value for
                // permissions[i].
                String[] permissions = (String[]) payload;
                int[] results = new int[permissions.length];
                Activity activity = (Activity) target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                int i3 = 0;
                while (i3 < length) {
                    results[i3] = packageManager.checkPermission(permissions[i3], packageName);
                    i3++;
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(number, permissions, results);
                break;
            case 1:
                ResourcesCompat.FontCallback listener = (ResourcesCompat.FontCallback) ((CallbackHolder) payload).callback;
                // A holder whose callback is null is skipped silently.
                if (listener != null) {
                    listener.onFontRetrievalFailed(number);
                    break;
                }
                break;
            case 2:
                List list = (List) payload;
                int i4 = number;
                int size = list.size();
                // Only code 1 counts as success; any other value calls onFailed with a null
                // throwable on each callback.
                if (i4 != 1) {
                    while (i2 < size) {
                        ((EmojiCompat.InitCallback) list.get(i2)).onFailed(null);
                        i2++;
                    }
                    break;
                } else {
                    while (i2 < size) {
                        ((EmojiCompat.InitCallback) list.get(i2)).onInitialized();
                        i2++;
                    }
                    break;
                }
            default:
                // Here code is used directly as the sheet state, so it must be a state constant
                // that setState accepts.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                View view = (View) payload;
                int number2 = number;
                bottomSheetBehavior.setState(number2);
                break;
        }
    }
}
