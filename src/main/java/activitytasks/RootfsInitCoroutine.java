/*
 * Prepares the app's runtime for SplashActivity and yields Boolean.TRUE or Boolean.FALSE as the
 * coroutine result. Installation runs only when the runtime is not yet present, and it reports
 * progress through SplashHolder, which scales it to 0..70. Then cli.jar is copied and progress is
 * set to 100. Any failed step or exception is logged under the activity's TAG and ends the work
 * with FALSE, so the caller gets a Boolean instead of an exception from these steps.
 */
package activitytasks;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.talmeno.chunkoid.ui.activity.SplashActivity;

public final class RootfsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public RootfsInitCoroutine(SplashActivity splashActivity, Continuation resumable) {
        super(2, resumable);
        this.activity = splashActivity;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the same activity and runs it at once; the
        // body has no suspension point, so it finishes within this call.
        return ((RootfsInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspension.ContinuationBase
    public final Continuation create(Object obj, Continuation resumable) {
        return new RootfsInitCoroutine(this.activity, resumable);
    }

    @Override // suspension.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        Object result;
        SplashActivity splashActivity = this.activity;
        // invoke always resumes with Unit, so this check only throws when the coroutine is resumed
        // some other way with a failed Result.
        ResultKt.throwOnFailure(obj);
        try {
            // The extraction step runs only when RuntimeInstaller.isInstalled returns false; otherwise the code goes
            // straight to copying cli.jar.
            if (!RuntimeInstaller.isInstalled(splashActivity)) {
                SplashHolder holder = new SplashHolder(splashActivity);
                if (!RuntimeInstaller.install(splashActivity, holder)) {
                    Log.e(splashActivity.TAG, "Failed to extract rootfs");
                    result = Boolean.FALSE;
                    return result;
                }
            }
            if (!SplashActivity.copyCliJar(splashActivity)) {
                Log.e(splashActivity.TAG, "Failed to copy cli.jar");
                result = Boolean.FALSE;
                return result;
            }
            splashActivity.updateProgress(100);
            return Boolean.TRUE;
        } catch (Exception e) {
            Log.e(splashActivity.TAG, "Exception during initialization", e);
            result = Boolean.FALSE;
            return result;
        }
    }
}
