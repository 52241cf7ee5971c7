package activitytasks;

import actions.ActionRunnable;
import async.TaskScope;
import compat.AppDialog;
import compat.DialogBuilder;
import compat.DialogParams;
import continuations.Resumable;
import functions.TwoArgFunction;
import results.UnitValue;
import support.AppRuntime;
import suspension.SuspendBlock;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.ui.activity.SplashActivity;

/**
 * Runs when initialization ends. With delayed true, it closes the progress dialog and posts a
 * follow-up step after 500 ms. With delayed false, it replaces that dialog with a non-cancelable
 * failure dialog.
 */
public final class SplashDialogCoroutine extends SuspendBlock implements TwoArgFunction {
    public final SplashActivity activity;
    public final boolean delayed;

    public SplashDialogCoroutine(SplashActivity splashActivity, boolean z, Resumable resumable) {
        super(resumable);
        this.activity = splashActivity;
        this.delayed = z;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashDialogCoroutine) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // suspension.ContinuationBase
    public final Resumable create(Object obj, Resumable resumable) {
        return new SplashDialogCoroutine(this.activity, this.delayed, resumable);
    }

    @Override // suspension.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        AppRuntime.throwOnFailure(obj);
        SplashActivity splashActivity = this.activity;
        // Showing or dismissing dialogs on a finishing or destroyed activity can throw, so the
        // block returns without touching the UI.
        if (splashActivity.isFinishing() || splashActivity.isDestroyed()) {
            return UnitValue.INSTANCE;
        }
        if (this.delayed) {
            AppDialog dialog = splashActivity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Nulling the field keeps later code from dismissing the already closed dialog again.
            splashActivity.progressDialog = null;
            ActionRunnable delayedAction = new ActionRunnable(7, splashActivity);
            splashActivity.handler.postDelayed(delayedAction, 500L);
        } else if (!splashActivity.isFinishing() && !splashActivity.isDestroyed()) {
            AppDialog dialog2 = splashActivity.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // The positive button uses SplashDialogListener code 0, which starts the copy, and the
            // negative uses code 1, which finishes the activity. cancelable is false, so Back or
            // an outside tap cannot close the dialog; the user must pick one.
            Object rootRef = new DialogBuilder(splashActivity);
            Object paramsRef = ((DialogBuilder) rootRef).params;
            ((DialogParams) paramsRef).message = ((DialogParams) paramsRef).context.getText(R.string.splash_install_failed);
            ((DialogBuilder) rootRef).setPositive(R.string.splash_continue_anyway, new SplashDialogListener(splashActivity, 0));
            ((DialogBuilder) rootRef).setNegative(new SplashDialogListener(splashActivity, 1));
            ((DialogParams) paramsRef).cancelable = false;
            // The new dialog is stored in progressDialog, so a later dismiss of that field closes
            // it.
            splashActivity.progressDialog = ((DialogBuilder) rootRef).create();
            AppDialog dialog3 = splashActivity.progressDialog;
            dialog3.show();
        }
        return UnitValue.INSTANCE;
    }
}
