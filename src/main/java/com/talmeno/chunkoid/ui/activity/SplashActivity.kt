/*
 * Shows the animated splash screen and decides whether setup work must run before moving on. If
 * the runtime is installed and a cli.jar of more than 1 MiB already sits in filesDir, it posts
 * ActionRunnable after half a second. Otherwise it shows a preparing message and launches
 * SplashCoroutine on the IO dispatcher. copyCliJar streams the bundled cli.jar asset into filesDir
 * through a temporary file, reporting progress from 70 to 100. updateProgress sends each changed
 * value to the main thread through the shared handler, and onDestroy cancels the job and clears
 * every pending callback.
 */
package com.talmeno.chunkoid.ui.activity

import actions.ActionRunnable
import activitytasks.SplashCoroutine
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import activitytasks.RuntimeInstaller
import app.random.ProgressRunnable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import com.talmeno.chunkoid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.applyWindowStyle
import util.isNightMode
import util.prepareWindow
import java.io.File
import java.io.FileOutputStream

class SplashActivity : AppCompatActivity() {
    @JvmField var progressDialog: AlertDialog? = null
    @JvmField var loadingText: TextView? = null
    private var copyJob: Job? = null
    @JvmField val TAG = "SplashActivity"
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Starts at -1, so the first reported value, even 0, is always posted.
     */
    private var progress = -1
    companion object {
        const val INITIAL_PROGRESS = 0

        @JvmStatic
        fun copyCliJar(context: SplashActivity): Boolean {
                val existing = File(context.filesDir, "cli.jar")
                // A jar larger than 1 MiB is taken as complete, and no copy is made. onCreate uses
                // the same threshold to decide whether it can skip setup.
                if (existing.exists() && existing.length() > (1024 * 1024)) {
                    return true
                }
                val temp = File(context.filesDir, "cli.jar.tmp")
                return try {
                    // Clean temp file if exists
                    if (temp.exists()) temp.delete()
                    // Open asset
                    val input = context.assets.open("cli.jar")
                    val buffer = ByteArray(64 * 1024)
                    input.use { inputStream ->
                        val output = FileOutputStream(temp)
                        output.use { outputStream ->
                            var read = 0
                            var totalBytes = 0L
                            // The fixed 31 MiB estimate only scales progress. Bytes read beyond it
                            // are still written, with progress capped at 30.
                            val expectedSize = 31L * 1024 * 1024 // Estimate 31MB for progress
                            while (inputStream.read(buffer).also { read = it } != -1) {
                                outputStream.write(buffer, 0, read)
                                totalBytes += read
                                // --- Progress ---
                                var jarProgress = ((totalBytes.toDouble() / expectedSize.toDouble()) * 30).toInt()
                                jarProgress = jarProgress.coerceIn(0, 30) // clamp
                                val progress = 70 + jarProgress // map to 70-100
                                context.updateProgress(progress)
                                // --- End Progress ---
                            }
                            outputStream.flush()
                        }
                    }

                    // Verify output
                    if (temp.exists() && temp.length() > (1024 * 1024)) {
                        if (existing.exists()) {
                            existing.delete()
                        }
                        temp.renameTo(existing)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    // On any failure the partial temp file is deleted, so the next attempt starts
                    // from a fresh copy.
                    Log.e(context.TAG, "Failed copying chunker jar", e)
                    temp.delete()
                    false
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_splash)
            loadingText = findViewById(R.id.progress_text)
            val cardView = findViewById<FrameLayout>(R.id.fl_splash_logo)
            cardView?.apply {
                alpha = 0f
                translationY = 60f
                animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(1000)
                    .setInterpolator(DecelerateInterpolator(1.5f))
                    .start()
            }
            val canSkip = RuntimeInstaller.isInstalled(this)
            val cliJar = File(filesDir, "cli.jar")
            val jarExists = cliJar.exists() && cliJar.length() > (1024 * 1024)
            // Both conditions must hold to skip setup. Otherwise the preparing text is shown and
            // the copy job starts.
            if (canSkip && jarExists) {
                    progressDialog?.dismiss()
                    progressDialog = null
                handler.postDelayed(ActionRunnable(7, this), 500)
            } else {
                loadingText?.visibility = View.VISIBLE
                loadingText?.text = getString(R.string.splash_preparing)
                startCopy()
            }

        }

        override fun onDestroy() {
            super.onDestroy()
            copyJob?.cancel()
                progressDialog?.dismiss()
                progressDialog = null
            // A null token removes every pending callback, including the delayed ActionRunnable,
            // so nothing runs after the activity is destroyed.
            handler.removeCallbacksAndMessages(null)
        }

        override fun onResume() {
            super.onResume()
            // The window style is reapplied on each resume, so it follows the current night-mode
            // setting.
            prepareWindow(context = this)
            val isNight = isNightMode(this)
            val root = this.window.decorView.rootView
            applyWindowStyle(root as ViewGroup, isNight, context = this)
        }

    fun startCopy(){
        // Cancelling the earlier job first keeps at most one setup coroutine launched from here
        // running at a time.
        copyJob?.cancel()

        copyJob = CoroutineScope(Dispatchers.IO).launch {
            SplashCoroutine(this@SplashActivity)
        }
    }

    fun updateProgress(progress: Int) {
        // Repeated values are dropped, so a long copy posts only when the integer percentage
        // changes. The handler delivers the update on the main looper.
        if (progress == this.progress) return // Only update if changed
        this.progress = progress
        handler.post(ProgressRunnable(progress, 1, this@SplashActivity))
    }
    }
