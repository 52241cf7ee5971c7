/*
 * Finishes the splash step on the coroutine side, either by moving on or by asking the user what
 * to do. When delayed is true, it closes the current progress dialog and posts ActionRunnable
 * action 7 on the activity's handler 500 ms later. Otherwise it replaces that dialog with a
 * non-cancelable failure dialog whose buttons are SplashDialogListener actions 0 (continue) and 1
 * (exit). Nothing is done once the activity is finishing or destroyed.
 */
package activitytasks;

import actions.ActionRunnable;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.ui.activity.SplashActivity;

public final class SplashDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public final boolean delayed;

    public SplashDialogCoroutine(SplashActivity splashActivity, boolean z, Continuation resumable) {
        super(2, resumable);
        this.activity = splashActivity;
        this.delayed = z;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy built by create; the body does not suspend, so Unit is returned
        // directly.
        return ((SplashDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspension.ContinuationBase
    public final Continuation create(Object obj, Continuation resumable) {
        return new SplashDialogCoroutine(this.activity, this.delayed, resumable);
    }

    @Override // suspension.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = this.activity;
        // Showing or dismissing a dialog for an activity that is going away can fail with a window
        // token error, so the work is skipped.
        if (splashActivity.isFinishing() || splashActivity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        if (this.delayed) {
            AlertDialog dialog = splashActivity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The field is nulled after dismissing, so a later null check on it sees no dialog.
            splashActivity.progressDialog = null;
            ActionRunnable delayedAction = new ActionRunnable(7, splashActivity);
            // The delay runs on the activity's handler, so the action happens only after this
            // coroutine has returned.
            splashActivity.handler.postDelayed(delayedAction, 500L);
        } else if (!splashActivity.isFinishing() && !splashActivity.isDestroyed()) {
            AlertDialog dialog2 = splashActivity.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            Object rootRef = new AlertDialog.Builder(splashActivity);
            Object paramsRef = ((AlertDialog.Builder) rootRef).getContext();
            ((AlertDialog.Builder) rootRef).setMessage(((Context) paramsRef).getText(R.string.splash_install_failed));
            ((AlertDialog.Builder) rootRef).setPositiveButton(R.string.splash_continue_anyway, new SplashDialogListener(splashActivity, 0));
            ((AlertDialog.Builder) rootRef).setNegativeButton(R.string.splash_exit, new SplashDialogListener(splashActivity, 1));
            ((AlertDialog.Builder) rootRef).setCancelable(false);
            // The new dialog is stored in progressDialog, so a later dismiss through that field
            // closes it.
            splashActivity.progressDialog = ((AlertDialog.Builder) rootRef).create();
            AlertDialog dialog3 = splashActivity.progressDialog;
            dialog3.show();
        }
        return Unit.INSTANCE;
    }
}
