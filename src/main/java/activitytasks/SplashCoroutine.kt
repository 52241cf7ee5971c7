/*
 * Runs the first start in two steps: RootfsInitCoroutine runs on the IO dispatcher and gives a
 * success flag, then SplashDialogCoroutine receives that flag on the main thread.
 */
package activitytasks

import com.talmeno.chunkoid.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The first-start job: unpack the runtime and copy cli.jar, then show the outcome on the main thread. */
@Suppress("UNCHECKED_CAST")
suspend fun SplashCoroutine(activity: SplashActivity) {
    val ok = withContext(Dispatchers.IO, RootfsInitCoroutine(activity, null) as suspend CoroutineScope.() -> Boolean)
    withContext(Dispatchers.Main, SplashDialogCoroutine(activity, ok, null) as suspend CoroutineScope.() -> Any)
}
