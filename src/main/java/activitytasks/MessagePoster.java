/*
 * Hands a message and an integer code to the UI thread via runOnUiThread, wrapped together with
 * the activity and the constant 4 in an a.MessageRunnable, so it can be called from any thread.
 */
package activitytasks;

import android.app.Activity;
import android.net.Uri;

import com.talmeno.chunkoid.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MessagePoster {
    public final MainActivity activity;
    public final Uri uri;

    public MessagePoster(MainActivity mainActivity, Uri uri) {
        this.activity = mainActivity;
        this.uri = uri;
    }

    public final void showMessage(String message, int code) {
        Intrinsics.checkNotNullParameter(message, "message");
        Activity activity = this.activity;
        activity.runOnUiThread(new a.MessageRunnable(code, 4, activity, message));
    }
}
