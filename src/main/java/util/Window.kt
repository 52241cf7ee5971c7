/*
 * Kotlin top-level wrappers that forward to CustomLook; calling prepareWindow and then
 * applyWindowStyle does what applyLook does.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/** Applies the stored theme_mode; with applyWindowStyle it is u1.CustomLook.applyLook(activity). */
fun prepareWindow(context: Context) = u1.CustomLook.applyThemeMode(context)

fun isNightMode(context: Context): Boolean = u1.CustomLook.isDarkMode(context)

/** Custom wallpaper, scrim and status-bar icons of the screen under root. */
fun applyWindowStyle(root: ViewGroup, dark: Boolean, context: Context) = u1.CustomLook.applyWallpaper(context as Activity, root, dark)
